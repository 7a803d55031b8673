// Stand-in for firebase-encoders-json: app.encoder.JsonEncoder.
package app.encoder;

public class JsonEncoder {
}
