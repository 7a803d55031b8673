/*
 * Posted by CampaignManager.displayCampaign: on the main thread builds the in-app view for the
 * campaign's type over the activity's content (Floating: BadgeLayout, Sized: InAppLayout card,
 * Html: CachedWebViewHolder, CreativeStudio: CreativeStudioView on the creative_studio_endpoint
 * host), replacing any view shown before, and records the display. Reports go through a
 * CampaignTracker wrapped in a CompositeBridge listener. ControlGroup campaigns are only recorded.
 * ignore is true for a fresh display (animated) and false for the re-show on resume.
 */
package campaign;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.bridge.CompositeBridge;
import app.inapp.BadgeLayout;
import app.inapp.CachedWebViewHolder;
import app.inapp.CreativeStudioView;
import app.inapp.InAppLayout;
import core.Logger3;
import model.Campaign;
import presenter.Presenter;

public final class DisplayTask implements Runnable {
    public final CampaignManager manager;
    public final Campaign campaign;
    public final Activity activity;
    public final String eventName;
    public final JSONObject data;
    public final boolean ignore;
    public final int kind;

    public DisplayTask(CampaignManager manager, Campaign campaign, Activity activity, String eventName, JSONObject data, boolean ignore, int kind) {
        this.manager = manager;
        this.campaign = campaign;
        this.activity = activity;
        this.eventName = eventName;
        this.data = data;
        this.ignore = ignore;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The id is kept once for the failure reports and for currentCampaignId.
        long id = campaign.notificationId;
        CampaignType type = CampaignTypeLookup.fromId(campaign.type);
        Logger3.logger.log("display campaign: %s, %s, %s", type, campaign, activity);
        // Control-group campaigns count as displayed without any view, and without touching the
        // view shown now.
        if (type == CampaignType.ControlGroup) {
            manager.recordDisplay(campaign);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view, or with a finishing activity, only a failure is reported. The
        // current campaign, the shown view and the display record stay untouched.
        if (content == null || activity.isFinishing()) {
            manager.reportInAppFailure(id, CampaignError.DISPLAY_CAMPAIGN_NO_ACTIVITY, null);
            return;
        }
        // Removal runs synchronously on this main-thread task, before the view is built. So a
        // later failure, such as a missing Creative Studio endpoint, still leaves the old view
        // removed.
        new RemoveInAppViewTask(manager, 2).run();

        CampaignTracker tracker = new CampaignTracker(manager, campaign);
        // The one listener is shared by the badge, card and Creative Studio views. Their reports
        // reach this tracker through it.
        CompositeBridge listener = new CompositeBridge(tracker, 0);
        // The DisplayView keeps the triggering event name and data, so the campaign can be shown
        // again on the next resumed activity.
        DisplayView displayView = new DisplayView(campaign, eventName, data);
        View view;
        try {
            switch (type) {
                case Floating: {
                    // ignore is passed straight through, so a fresh display animates and a re-show
                    // does not.
                    BadgeLayout badgeLayout = new BadgeLayout(activity, campaign, listener, ignore, false);
                    displayView.badgeLayout = badgeLayout;
                    view = badgeLayout;
                    break;
                }
                case Sized: {
                    InAppLayout inAppLayout = new InAppLayout(activity, campaign, listener, ignore, false);
                    displayView.inAppLayout = inAppLayout;
                    view = inAppLayout;
                    break;
                }
                case Html:
                    // Html views report to the tracker through a Presenter, not through the
                    // CompositeBridge listener.
                    view = new CachedWebViewHolder(activity, campaign, new Presenter(tracker));
                    break;
                case CreativeStudio: {
                    // The endpoint is read from preferences on each display. A null or empty value
                    // aborts with MISSING_CSTUDIO_ENDPOINT.
                    String host = SdkUtils.getStringPreferenceOrDefault(activity, "creative_studio_endpoint", null);
                    if (host == null || host.isEmpty()) {
                        manager.reportInAppFailure(id, CampaignError.MISSING_CSTUDIO_ENDPOINT, null);
                        return;
                    }
                    view = new CreativeStudioView(activity, host, campaign, listener, false);
                    break;
                }
                default:
                    Logger3.logger.log("display campaign but no view for type: %s", type);
                    manager.reportInAppFailure(id, CampaignError.DISPLAY_CAMPAIGN_ERROR, null);
                    return;
            }
        } catch (Throwable e) {
            Logger3.logger.logError(e, "display campaign failed: %s", campaign);
            manager.reportInAppFailure(id, CampaignError.DISPLAY_CAMPAIGN_EXCEPTION, null);
            return;
        }
        // The in-app view is laid over the whole content area of the activity.
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayView.view = view;
        // Manager state changes only after the view was added. CampaignTracker.track later
        // compares displayView.campaign by identity with its own campaign, so both must be this
        // same object.
        manager.displayView = displayView;
        manager.currentCampaign = campaign;
        manager.currentCampaignId = id;
        // The display is recorded last, only once the view is on screen.
        manager.recordDisplay(campaign);
    }
}
