/*
 * Exposes one shared Handler2 instance. Class initialization builds two MessageType descriptors
 * with tags 0x01 and 0x02 and default encoding, and accept always throws.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryPair implements Handler2 {
    public static final CodecRegistryPair INSTANCE;

    static {
        CodecRegistryPair alphabeticalOrder = new CodecRegistryPair();
        INSTANCE = alphabeticalOrder;
        {
            // Built once, in tag order, when the class is first loaded.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x02, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // The thrown value comes from F2_2.f(t); u is unused.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
