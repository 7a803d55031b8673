/*
 * Stand-in for a Media3/ExoPlayer library piece (Consumer<CuesWithTiming>).
 * Only the members the calling code uses.
 */
package util;

import subtitle.TimedCues;

public interface CueConsumer {
    void accept(TimedCues cues);
}
