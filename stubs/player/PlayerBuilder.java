/*
 * Stand-in for a Media3/ExoPlayer library piece (DefaultAudioSink.Builder).
 * Only the members the calling code uses.
 */
package player;

import X0.w_2;
import android.content.Context;

import audio.AudioContentType;
import audio.AudioFormatConfig;
import selection.TrackSelectorArray;

public class PlayerBuilder {
    public Context context;
    public AudioContentType contentType;
    public AudioFormatConfig formatConfig;
    public TrackSelectorArray selectors;
    public w_2 meter;
    public boolean built;
}
