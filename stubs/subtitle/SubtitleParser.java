/*
 * Stand-in for a Media3/ExoPlayer library piece (SubtitleParser).
 * Only the members the calling code uses.
 */
package subtitle;

import util.CueConsumer;

public interface SubtitleParser {
    void parseMp4Webvtt(byte[] data, int offset, int length, ParseOptions options, CueConsumer output);

    int getPriority();

    void reset();
}
