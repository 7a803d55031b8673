/*
 * Implements Handler2 as a stateless singleton whose reject never returns normally: it always
 * throws whatever F2_2.f builds from the message and ignores the destination. Loading the class
 * runs one annotate-then-build call on MessageType for each binding number from 1 to 4, all with
 * the default encoding option.
 */
package app.bridge2;

import app.encoder.Handler2;
import com.google.android.gms.internal.measurement.F2_2;

public final class FourKeyRejecter implements Handler2
{
    public static final FourKeyRejecter INSTANCE = new FourKeyRejecter();
    @Override
    public final void reject(Object message, Object destination)
    {
        throw F2_2.f(message);
    }
    static
    {
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(1, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(2, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(3, EncodingOption.DEFAULT)));
        ProtocolHub.HashUtils.build(ProtocolHub.HashUtils.annotate(MessageType.class, new Binding(4, EncodingOption.DEFAULT)));
    }
}
