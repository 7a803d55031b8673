/*
 * Stateless Handler2 singleton whose reject throws F2_2.f of the object and never uses the error
 * argument. Loading the class runs its static block once, which builds MessageType bindings 1, 2
 * and 3 with the default encoding option.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class ThreeKeyRejecterD implements Handler2
{
    public static final ThreeKeyRejecterD INSTANCE = new ThreeKeyRejecterD();
    @Override
    public final void reject(Object object, Object error)
    {
        throw F2_2.f(object);
    }
    static
    {
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
    }
}
