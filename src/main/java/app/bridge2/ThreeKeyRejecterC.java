/*
 * Stateless Handler2 singleton whose reject always throws F2_2.f of its message, so a call to it
 * never completes normally. The class initializer builds three MessageType bindings, numbered 1 to
 * 3, each with EncodingOption.DEFAULT.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class ThreeKeyRejecterC implements Handler2
{
    public static final ThreeKeyRejecterC INSTANCE = new ThreeKeyRejecterC();
    @Override
    public final void reject(Object message, Object source)
    {
        throw F2_2.f(message);
    }
    static
    {
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
    }
}
