/*
 * Routes clicks on the in-app view's buttons by the action code given at construction. Code 0
 * reports a close through the owner's action listener. Code 1 toggles the message bubbles with
 * animation and tracking. Any other code passes the campaign to CampaignDisplay.handleClick and
 * then toggles the bubbles the same way.
 */
package app.inapp;

import app.bridge2.Analytics;
import app.bridge2.CampaignDisplay;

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
                Analytics.dispatchClose(owner.getActionListener(), null, 3);
                break;
            } case 1: {
                owner.updateMessages(true, false);
                break;
            } default: {
                CampaignDisplay.handleClick(owner.getContext(), owner.getCampaign());

                // The callback flag passed to updateMessages is true only when the campaign has a
                // non-empty actionUrl and closeOnAction is set, so an empty actionUrl never
                // requests the callback.
                boolean autoCancel = owner.getCampaign().deepLink.length() > 0
                        && owner.getCampaign().killOnDeepLinkClick;

                owner.updateMessages(true, autoCancel);
            }
        }
    }
}
