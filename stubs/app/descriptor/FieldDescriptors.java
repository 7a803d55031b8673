// Stand-in for firebase-encoders: FieldDescriptor building (property gives the properties keyed
// by annotation type, build freezes them into the descriptor's property map).
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static Map<Class<?>, Object> property(Class<? extends Annotation> type, Annotation value) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, value);
        return properties;
    }

    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
