/*
 * SDK-side receiver of one shown in-app campaign's reports (through CompositeBridge and the HTML
 * host's Presenter). A close forgets the campaign as the current one and removes its view; an
 * error is reported as qg_inapp_failed (CampaignManager.reportInAppFailure) and closes it too.
 */
package campaign;

import java.util.LinkedHashMap;

import app.sdk.SdkHelper;
import core.Logger3;
import model.Campaign;

public final class CampaignTracker {
    public final CampaignManager manager;
    public final Campaign campaign;

    public CampaignTracker(CampaignManager manager, Campaign campaign) {
        this.manager = manager;
        this.campaign = campaign;
    }

    public static void track(CampaignTracker tracker, Object error, Object meta) {
        CampaignManager manager = tracker.manager;
        Logger3.logger.log("in-app closed: %d", tracker.campaign.notificationId);
        Campaign current = manager.currentCampaign;
        if (current != null && current.notificationId == tracker.campaign.notificationId) {
            manager.currentCampaign = null;
            manager.currentCampaignId = null;
        }
        DisplayView displayView = manager.displayView;
        if (displayView != null && displayView.campaign == tracker.campaign) {
            SdkHelper.runOnMainThread(new RemoveInAppViewTask(manager, 2));
        }
    }

    public static void reportError(CampaignTracker tracker, CampaignError error, LinkedHashMap meta) {
        Logger3.logger.log("in-app failed: %d, %s", tracker.campaign.notificationId, error);
        tracker.manager.reportInAppFailure(tracker.campaign.notificationId, error, meta);
        track(tracker, error, meta);
    }
}
