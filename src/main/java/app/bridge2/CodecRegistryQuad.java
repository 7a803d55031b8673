/*
 * Holds one shared Handler2 instance whose class initializer builds four MessageType field
 * descriptors, tagged 0x01 to 0x04, all with the default encoding option. The handler itself never
 * completes a call normally.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryQuad implements Handler2 {
    public static final CodecRegistryQuad INSTANCE;

    static {
        CodecRegistryQuad alphabeticalOrder = new CodecRegistryQuad();
        INSTANCE = alphabeticalOrder;
        {
            // The descriptors are built once, in ascending tag order, when the class is first
            // initialized.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x02, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x03, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x04, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Always throws whatever F2_2.f returns for the first argument; the second argument is
        // never read.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
