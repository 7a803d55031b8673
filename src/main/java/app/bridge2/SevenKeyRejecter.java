/*
 * Stateless Handler2 singleton whose reject always throws F2_2.f of its first argument and leaves
 * the subtype unread. The static block, run once when the class loads, builds seven MessageType
 * bindings, one for each number from 1 to 7.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class SevenKeyRejecter implements Handler2
{
    public static final SevenKeyRejecter INSTANCE = new SevenKeyRejecter();
    @Override
    public final void reject(Object object, Object subtype)
    {
        throw F2_2.f(object);
    }
    static
    {
        // Every binding uses EncodingOption.DEFAULT and only the number changes. The value build
        // returns is dropped, so each call matters only for its side effects.
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(4, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(5, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(6, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(7, EncodingOption.DEFAULT)));
    }
}
