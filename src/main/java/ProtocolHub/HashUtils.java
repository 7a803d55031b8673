/*
 * Outlined string building for the toString() of the config data classes and the path/message
 * helpers, a hash step for the data classes' hashCode, and the field-descriptor builder steps
 * (annotate, build) of the encoder classes.
 */
package ProtocolHub;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HashUtils {
    private HashUtils() {
    }

    public static String appendValue(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendIntValue(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinPath(StringBuilder sb, String separator, String name) {
        sb.append(separator);
        sb.append(name);
        return sb.toString();
    }

    /** (hash + text.hashCode()) * multiplier. */
    public static int combine(int hash, String text, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Starts a descriptor builder holding one annotation of the given type. */
    public static Map<Class, Object> annotate(Class annotationType, Object annotation) {
        Map<Class, Object> builder = new LinkedHashMap<>();
        builder.put(annotationType, annotation);
        return builder;
    }

    public static Map<Class, Object> build(Map<Class, Object> builder) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(builder));
    }
}
