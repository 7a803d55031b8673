/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a readable name).
 * Only the members the calling code uses.
 */
package app.branch;

public class d_2 {
}
