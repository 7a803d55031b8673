/*
 * Stand-in for an AndroidX AppCompat library class (PanelFeatureState; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

public class z_2 {
}
