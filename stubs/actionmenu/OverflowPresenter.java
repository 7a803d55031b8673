/*
 * Stand-in for an AndroidX AppCompat class (ActionMenuPresenter; readable name): whether its
 * overflow menu is showing.
 */
package actionmenu;

public class OverflowPresenter {
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
