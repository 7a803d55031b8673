/*
 * Holds one shared Handler2 instance whose static initializer builds eleven MessageType field
 * descriptors. Their tags run from 0x01 to 0x0B, all with the default encoding option. The
 * handler's accept method always throws instead of handling its arguments.
 */
package app.bridge2;

import app.descriptor.FieldDescriptors;
import app.encoder.Handler2;

public final class CodecRegistryEleven implements Handler2 {
    public static final CodecRegistryEleven INSTANCE;

    static {
        // INSTANCE is assigned before any descriptor is built, inside the same one-time class
        // initialization.
        CodecRegistryEleven alphabeticalOrder = new CodecRegistryEleven();
        INSTANCE = alphabeticalOrder;
        {
            // The lines differ only in their tag, which rises by one each time from 0x01 to 0x0B.
            // Every descriptor is owned by MessageType and uses EncodingOption.DEFAULT.
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x01, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x02, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x03, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x04, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x05, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x06, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x07, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x08, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x09, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x0A, EncodingOption.DEFAULT)));
            FieldDescriptors.build(FieldDescriptors.property(MessageType.class, new Binding(0x0B, EncodingOption.DEFAULT)));
        }
    }

    @Override
    public final void accept(Object t, Object u) {
        // Never returns normally: it throws what F2_2.f produces from t and never reads u.
        throw com.google.android.gms.internal.measurement.F2_2.f(t);
    }
}
