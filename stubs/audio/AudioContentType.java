/*
 * Stand-in for a Media3/ExoPlayer library class (default audio capabilities / content type of the
 * audio sink builder; readable name). Only the members the calling code uses.
 */
package audio;

public class AudioContentType {
    public static final AudioContentType DEFAULT = new AudioContentType();
}
