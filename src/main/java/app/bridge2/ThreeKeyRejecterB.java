/*
 * Stateless Handler2 singleton: reject throws the result of F2_2.f applied to the context and
 * leaves the output untouched. When the class loads, the static block builds MessageType bindings
 * numbered 1, 2 and 3, each with the default encoding option.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class ThreeKeyRejecterB implements Handler2
{
    public static final ThreeKeyRejecterB INSTANCE = new ThreeKeyRejecterB();
    @Override
    public final void reject(Object context, Object output)
    {
        throw F2_2.f(context);
    }
    static
    {
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
    }
}
