/*
 * Stand-in for an AndroidX core/AppCompat library class (ContentInfoCompat / Toolbar menu piece (DelegatingWrapper role)).
 * Only the members the calling code uses.
 */
package actionmenu;

public class OverflowPresenter {
}
