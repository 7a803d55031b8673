/*
 * Stand-in for a Media3/ExoPlayer library class (SynchronousMediaCodecAdapter; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package i;

public class EventArgs {
}
