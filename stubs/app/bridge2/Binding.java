// Stand-in for firebase-encoders (proto): AtProtobuf, an instance of the @Protobuf annotation (tag, int encoding).
package app.bridge2;

import java.lang.annotation.Annotation;

/**
 * There is no equals or hashCode, so instances with equal tag and encoding compare unequal, unlike
 * annotation instances.
 */
public final class Binding implements MessageType {
    private final int tag;
    private final EncodingOption intEncoding;

    public Binding(int tag, EncodingOption intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public EncodingOption intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MessageType.class;
    }

    @Override
    public String toString() {
        return "@MessageType(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
