/*
 * Stateless Handler2 singleton: reject always throws F2_2.f applied to the first argument and
 * ignores the second. Its class initializer repeats the same annotate-then-build pair six times on
 * MessageType, once for each binding number.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class SixKeyRejecter implements Handler2
{
    public static final SixKeyRejecter INSTANCE = new SixKeyRejecter();
    @Override
    public final void reject(Object object, Object result)
    {
        throw F2_2.f(object);
    }
    static
    {
        // Bindings 1 through 6 all use EncodingOption.DEFAULT. The value build returns is
        // discarded, so only its side effects count, and they happen once per class load.
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(4, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(5, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(6, EncodingOption.DEFAULT)));
    }
}
