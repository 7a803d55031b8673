// Stand-in for firebase-encoders (proto): Protobuf.IntEncoding (DEFAULT, SIGNED, FIXED).
package app.bridge2;

public enum EncodingOption {
    DEFAULT,
    SIGNED,
    FIXED
}
