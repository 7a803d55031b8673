/*
 * Stand-in for an AndroidX AppCompat library class (AppCompatDelegateImpl; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

public class A_2 {
}
