/*
 * Stand-in for a Media3/ExoPlayer library piece (DefaultAudioProcessorChain).
 * Only the members the calling code uses.
 */
package selection;

import T0.d_2;

public class TrackSelectorArray {
    public final d_2[] processors;

    public TrackSelectorArray(d_2[] processors) {
        this.processors = processors;
    }
}
