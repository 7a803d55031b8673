/*
 * Stand-in for a renamed AndroidX AppCompat internal (MenuPresenter.Callback).
 * Only the members the calling code uses.
 */
package m;

public interface y_2 {
}
