/*
 * After the HTML in-app collapsed (kind 0) or was killed (kind 1): reports the close to the
 * presenter's tracker.
 */
package campaign;

import presenter.Presenter;

public final class PresenterTask implements Runnable {
    public final Presenter presenter;
    public final int kind;

    public PresenterTask(Presenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        CampaignTracker.track(presenter.tracker, null, null);
    }
}
