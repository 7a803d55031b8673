/*
 * Stand-in for a Media3/ExoPlayer library interface (MediaCodecAdapter.Factory; renamed Media3
 * internal). Only the members the calling code uses.
 */
package i1;

import java.io.IOException;

public interface CodecFactory {
    CodecHandle configureAndStart(CodecConfig config) throws IOException;
}
