/*
 * Routes clicks on the in-app view's buttons by the action code given at construction. Code 0
 * reports a close through the owner's action listener. Code 1 toggles the message bubbles with
 * animation and tracking. Any other code passes the campaign to CampaignDisplay.handleClick and
 * then toggles the bubbles the same way.
 */
package app.inapp;

import app.bridge2.Analytics;
import app.bridge2.CampaignDisplay;

import android.content.Context;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final ExpandableInAppView owner;

    public ActionClickListener(ExpandableInAppView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:{
                InAppCampaignView this$0 = owner;

                Analytics.dispatchClose(this$0.getActionListener(), null, 3);
                break;
            } case 1: {
                ExpandableInAppView this$0 = owner;

                this$0.updateMessages(true, false);
                break;
            } default: {
                ExpandableInAppView this$0 = owner;

                Context $this$c = this$0.getContext();
                CampaignDisplay.handleClick($this$c, this$0.getCampaign());

                // The callback flag passed to updateMessages is true only when the campaign has a
                // non-empty actionUrl and closeOnAction is set, so an empty actionUrl never
                // requests the callback.
                boolean autoCancel = this$0.getCampaign().deepLink.length() > 0
                        && this$0.getCampaign().killOnDeepLinkClick;

                this$0.updateMessages(true, autoCancel);
            }
        }
    }
}
