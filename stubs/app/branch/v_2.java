/*
 * Stand-in for an AndroidX AppCompat library class (holder of a Toolbar (a); renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package app.branch;

public class v_2 {
}
