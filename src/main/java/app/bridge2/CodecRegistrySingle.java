/*
 * Exposes one shared Handler2 instance. Class initialization builds a single MessageType
 * descriptor with tag 0x01 and default encoding, and accept always ends by throwing.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistrySingle implements Handler2 {
    public static final CodecRegistrySingle INSTANCE;

    static {
        CodecRegistrySingle alphabeticalOrder = new CodecRegistrySingle();
        INSTANCE = alphabeticalOrder;
        {
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class,
                    new Binding(0x01, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // The value thrown comes from F2_2.f applied to t; u is ignored.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
