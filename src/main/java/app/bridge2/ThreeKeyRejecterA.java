/*
 * Stateless Handler2 singleton whose reject always throws the value F2_2.f returns for its first
 * argument and never reads the second. Its static block runs once, when the class loads, and
 * builds MessageType bindings 1 through 3 with the default option.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class ThreeKeyRejecterA implements Handler2
{
    public static final ThreeKeyRejecterA INSTANCE = new ThreeKeyRejecterA();
    @Override
    public final void reject(Object object, Object thrown)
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
