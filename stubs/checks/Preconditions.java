/*
 * Stand-in for an AndroidX core library class (ContextCompat-style helper under a readable name).
 * Only the members the calling code uses.
 */
package checks;

public class Preconditions {
}
