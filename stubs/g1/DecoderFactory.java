/*
 * Stand-in for a Media3/ExoPlayer HLS library interface (HlsPlaylistParserFactory; renamed).
 * The parsers it makes are typed by the implementer (CodecBridge returns t1.Decoder).
 */
package g1;

public interface DecoderFactory {
    Object createDecoder(DecoderType type, DecoderConfig config);

    Object createDefaultDecoder();
}
