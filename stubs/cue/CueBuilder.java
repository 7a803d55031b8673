/*
 * Stand-in for a Media3/ExoPlayer library class (Cue.Builder; readable name).
 */
package cue;

import java.util.LinkedHashMap;
import java.util.Map;

public class CueBuilder {
    public CharSequence text;
    public final Map<String, String> settings = new LinkedHashMap<>();

    public Cue build() {
        return new Cue(text, new LinkedHashMap<>(settings));
    }
}
