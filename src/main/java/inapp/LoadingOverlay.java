/*
 * Loading and error views laid over a web view: InAppCampaignTask 4 hides the progress view and
 * shows the error view.
 */
package inapp;

import android.view.View;

public final class LoadingOverlay {
    public View progressView;
    public View errorView;

    public LoadingOverlay(View progressView, View errorView) {
        this.progressView = progressView;
        this.errorView = errorView;
    }
}
