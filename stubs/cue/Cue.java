/*
 * Stand-in for a Media3/ExoPlayer library class (text Cue; readable name): the cue text and the
 * WebVTT settings it was built with.
 */
package cue;

import java.util.Map;

public class Cue {
    public final CharSequence text;
    public final Map<String, String> settings;

    public Cue(CharSequence text, Map<String, String> settings) {
        this.text = text;
        this.settings = settings;
    }
}
