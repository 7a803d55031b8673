/*
 * Stand-in for a Media3/ExoPlayer library class (an audio event; renamed Media3 internal).
 * Type only: the calling code hands it to the event dispatcher.
 */
package b1;

public class H_2 {
}
