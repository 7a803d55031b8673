/*
 * Stand-in for an AndroidX AppCompat library class (Api33Impl locale manager calls; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

public class o_2 {
}
