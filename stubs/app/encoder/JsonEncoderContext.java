// Stand-in for firebase-encoders-json: app.encoder.JsonEncoderContext.
package app.encoder;

public class JsonEncoderContext {
}
