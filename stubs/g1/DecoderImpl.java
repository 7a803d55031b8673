/*
 * Stand-in for a Media3/ExoPlayer HLS library class (HlsPlaylistParser; renamed): keeps the parser
 * type and the configuration it was made for; a null configuration is allowed.
 */
package g1;

import t1.Decoder;

public class DecoderImpl implements Decoder {
    public final DecoderType type;
    public final DecoderConfig config;

    public DecoderImpl(DecoderType type, DecoderConfig config) {
        this.type = type;
        this.config = config;
    }
}
