/*
 * Removes the in-app view currently shown (CampaignManager.displayView) from its parent, on the
 * main thread. Kind 1 (campaigns cleared) also forgets the current and control-group campaigns;
 * kind 2 (hidden or closed) only removes the view.
 */
package campaign;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import core.Logger3;

public final class RemoveInAppViewTask implements Runnable {
    public final CampaignManager manager;
    public final int kind;

    public RemoveInAppViewTask(CampaignManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            manager.currentCampaign = null;
            manager.currentCampaignId = null;
            manager.controlGroupCampaign = null;
        }
        DisplayView displayView = manager.displayView;
        manager.displayView = null;
        if (displayView == null || displayView.view == null) {
            return;
        }
        Logger3.logger.log("remove in-app view: %s", displayView.campaign);
        View view = displayView.view;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
