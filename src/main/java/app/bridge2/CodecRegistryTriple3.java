/*
 * Keeps one shared Handler2 instance whose class initializer builds three MessageType field
 * descriptors, tags 0x01, 0x02 and 0x03, all with the default encoding option. Its accept method
 * never completes normally.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryTriple3 implements Handler2 {
    public static final CodecRegistryTriple3 INSTANCE;

    static {
        CodecRegistryTriple3 alphabeticalOrder = new CodecRegistryTriple3();
        INSTANCE = alphabeticalOrder;
        {
            // Runs once at class load, after INSTANCE has been set.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
               new Binding(0x01, EncodingOption.DEFAULT)));

            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
               new Binding(0x02, EncodingOption.DEFAULT)));

            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
               new Binding(0x03, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Always throws the result of F2_2.f for t, ignoring u.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
