/*
 * Stand-in for a Media3/ExoPlayer library class (Id3 frame predicate; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package C1;

public class c_2 {
}
