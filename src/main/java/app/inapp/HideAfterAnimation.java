/*
 * Runs as the end action of a collapse animation: it hides the animated view and, when asked,
 * reports a close through the owner's action listener. The close is sent only if sendCallback is
 * set and either forceSend is set or the owner's campaign has closeOnCollapse.
 */
package app.inapp;

import app.bridge2.Analytics;

import android.view.View;

public final class HideAfterAnimation implements Runnable {

    public final n.x_2 view;
    public final boolean sendCallback;
    public final boolean forceSend;
    public final ExpandableInAppView owner;

    public HideAfterAnimation(n.x_2 view, boolean sendCallback, boolean forceSend, ExpandableInAppView owner) {
        this.view = view;
        this.sendCallback = sendCallback;
        this.forceSend = forceSend;
        this.owner = owner;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);

        if (sendCallback && (forceSend || owner.getCampaign().killOnCollapse)) {
            Analytics.dispatchClose(owner.getActionListener(), null, 3);
        }
    }
}
