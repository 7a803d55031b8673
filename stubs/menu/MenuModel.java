/*
 * Stand-in for an AndroidX AppCompat piece (MenuBuilder, the menu a toolbar shows).
 * Only the members the calling code uses.
 */
package menu;

public class MenuModel {
}
