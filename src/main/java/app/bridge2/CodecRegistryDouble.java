/*
 * Keeps one shared Handler2 instance whose static initializer builds two MessageType descriptors,
 * tags 0x01 and 0x02, both with the default encoding option.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryDouble implements Handler2 {
    public static final CodecRegistryDouble INSTANCE;

    static {
        CodecRegistryDouble alphabeticalOrder = new CodecRegistryDouble();
        INSTANCE = alphabeticalOrder;
        {
            // Runs once, when the class loads, after INSTANCE has been assigned.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x02, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Never returns: it throws what F2_2.f builds from t and leaves u unused.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
