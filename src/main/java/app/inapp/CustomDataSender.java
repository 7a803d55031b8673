/*
 * Applies an action that a page script sent through DeepLinkBridge to an expanded CachedWebViewHolder. It
 * may collapse the layout, track an event named by payload, track through the presenter's tracker
 * and queue a presenter follow-up. Finally it stores customData on the campaign and passes the
 * campaign to CampaignDisplay.showCampaign.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import app.bridge2.CampaignDisplay;

import model.Campaign;

import campaign.CampaignTracker;
import campaign.PresenterTask;

import presenter.Presenter;

import core.AppState;
import core.Logger3;

import android.content.Context;

import org.json.JSONException;

public final class CustomDataSender implements Runnable {
    public final CachedWebViewHolder owner;
    public final boolean hasExtraData;
    public final String customData;
    public final boolean collapseFirst;
    public final String payload;


    public CustomDataSender(CachedWebViewHolder owner, boolean hasExtraData, String customData, boolean collapseFirst, String payload) {
        this.owner = owner;
        this.hasExtraData = hasExtraData;
        this.customData = customData;
        this.collapseFirst = collapseFirst;
        this.payload = payload;
    }

    @Override public void run() {
        CachedWebViewHolder inAppLayout = this.owner;
        String customData = this.customData;
        String payload = this.payload;
        // A layout that is no longer expanded ignores the action: nothing is collapsed, tracked or
        // stored.
        if (!inAppLayout.getExpanded()) {
            Logger3.logger.debug("action button clicked but collapsed");

        } else {
            try {
                boolean hasCustomData = customData.length() > 0;
                // Non-empty customData, hasExtraData or collapseFirst each trigger an animated
                // collapse. Example: empty customData with both flags false leaves the layout
                // open, yet customData is still stored and showCampaign still runs.
                boolean shouldCollapse = hasCustomData | this.hasExtraData;

                if (shouldCollapse | collapseFirst) {
                    inAppLayout.collapse(true);
                }

                // An empty payload skips the named-event tracking.
                boolean hasPayload = payload.length() > 0;
                Campaign campaign = inAppLayout.campaign;

                if (hasPayload) {
                    Context eventContext = inAppLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(eventContext, "customInAppLayout.context");
                    CampaignDisplay.trackEvent(eventContext, payload, campaign.notificationId, null);
                }

                // Tracking needs customData on a campaign that has a custom button and is not
                // dismissable, unless collapseFirst forces it.
                boolean shouldTrack = customData.length() > 0 && campaign.hasCustomButton && !campaign.isDismissable;
                shouldTrack = shouldTrack | collapseFirst;
                Presenter campaignPresenter = inAppLayout.presenter;

                if (shouldTrack) {
                    CampaignTracker.track((CampaignTracker) campaignPresenter.tracker, null, null);
                }

                // collapseFirst also marks the campaign pendingCollapse before posting presenter
                // task 1.
                if (collapseFirst) {
                    campaign.pendingCollapse = true;

                    PresenterTask task = new PresenterTask(campaignPresenter, 1);
                    AppState.sdkHelper.runOnMainThread(task);
                }

                campaign.customInAppData = customData;

                Context sourceContext = inAppLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(sourceContext, "customInAppLayout.context");
                CampaignDisplay.showCampaign(sourceContext, campaign);
            } catch (Exception e) {
                // Only JSON failures are reported here; anything else keeps propagating.
                if (!(e instanceof JSONException)) {
                    throw e;
                }
                Logger3.logger.warn(e, "Send custom inApp data exception");
            }
        }
    }
}
