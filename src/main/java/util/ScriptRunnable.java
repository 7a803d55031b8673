/*
 * Main-thread steps by kind: 20 retries SettingsProvider.processActivityIntent(activity); 21 shows
 * the current campaign on the activity that was already in the foreground when the CampaignManager
 * was built; 29 evaluates a script in a WebView.
 */
package util;

import android.app.Activity;
import android.webkit.WebView;

import campaign.CampaignManager;
import campaign.SettingsProvider;
import model.Campaign;

public final class ScriptRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ScriptRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((SettingsProvider) target).processActivityIntent((Activity) argument);
                return;
            case 21: {
                Activity activity = (Activity) target;
                CampaignManager manager = (CampaignManager) argument;
                Campaign current = manager.currentCampaign;
                if (current != null && CampaignManager.isActivityAllowed(activity)) {
                    manager.displayCampaign(activity, current, false, null, null);
                }
                return;
            }
            default:
                ((WebView) target).evaluateJavascript((String) argument, null);
        }
    }
}
