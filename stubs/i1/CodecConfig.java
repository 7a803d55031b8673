/*
 * Stand-in for a Media3/ExoPlayer library class (MediaCodecAdapter.Configuration; renamed Media3
 * internal). Only the members the calling code uses.
 */
package i1;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfig {
    public final Info info;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfig(Info info, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.info = info;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }

    /** The codec to create, by its exact installed name. */
    public static class Info {
        public final String name;

        public Info(String name) {
            this.name = name;
        }
    }
}
