/*
 * Stand-in for a Media3/ExoPlayer library class (default audio format / offload configuration of
 * the audio sink builder; readable name). Only the members the calling code uses.
 */
package audio;

public class AudioFormatConfig {
    public static final AudioFormatConfig DEFAULT = new AudioFormatConfig();
}
