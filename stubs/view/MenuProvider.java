/*
 * Stand-in for an AndroidX core piece (MenuProvider).
 * Only the members the calling code uses.
 */
package view;

public interface MenuProvider {
}
