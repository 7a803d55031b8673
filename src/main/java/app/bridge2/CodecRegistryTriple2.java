/*
 * Holds one shared Handler2 instance. Its class initializer builds three MessageType descriptors,
 * tags 0x01 to 0x03, each with the default encoding option. Its accept method never returns
 * normally.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryTriple2 implements Handler2 {
    public static final CodecRegistryTriple2 INSTANCE;

    static {
        CodecRegistryTriple2 alphabeticalOrder = new CodecRegistryTriple2();
        INSTANCE = alphabeticalOrder;
        {
            // Built once, in ascending tag order, during class initialization.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x02, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x03, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Throws the value F2_2.f returns for t; u is never read.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
