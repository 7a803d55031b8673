/*
 * Stand-in for a Media3/ExoPlayer library class (WebvttCueParser's WebvttCueInfoBuilder; readable
 * name): collects a cue's text and settings and turns them into a cue builder.
 */
package app.wrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import cue.CueBuilder;

public class SessionWriter {
    public CharSequence text;
    public final Map<String, String> settings = new LinkedHashMap<>();

    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.settings.putAll(settings);
        return builder;
    }
}
