/*
 * Owner callback of the Creative Studio web view (CreativeStudioWebView.callback). It carries nothing
 * itself: OwnerLink extends it to lead back to the CreativeStudioView that hosts the web view.
 */
package app.inapp;

public abstract class ViewCallback {
    public ViewCallback() {
    }
}
