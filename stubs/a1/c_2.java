/*
 * Stand-in for a Media3/ExoPlayer library class (DefaultAnalyticsCollector; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package a1;

public class c_2 {
}
