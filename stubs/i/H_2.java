/*
 * Stand-in for an AndroidX AppCompat library class (window callback wrapper; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

public class H_2 {
}
