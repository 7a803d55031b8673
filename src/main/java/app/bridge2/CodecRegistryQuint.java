/*
 * Holds one shared Handler2 instance. Its class initializer builds five MessageType field
 * descriptors, tags 0x01 through 0x05, each with the default encoding option. The accept method
 * never returns normally.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryQuint implements Handler2 {
    public static final CodecRegistryQuint INSTANCE;

    static {
        CodecRegistryQuint alphabeticalOrder = new CodecRegistryQuint();
        INSTANCE = alphabeticalOrder;
        {
            // The tags are distinct and ascending, and MessageType owns every descriptor; only the
            // tag changes from line to line.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x02, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x03, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x04, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x05, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Always throws the result of F2_2.f for t; u is not used.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
