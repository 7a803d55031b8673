/*
 * Stand-in for a Media3/ExoPlayer library class (interface BranchConfig implements (role unclear); renamed Media3 internal).
 * Only the members the calling code uses.
 */
package h1;

public class c_2 {
}
