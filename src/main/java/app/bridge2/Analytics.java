/*
 * Dismisses an in-app campaign through its listener: with an error the listener gets onError,
 * otherwise onClose. The int is a default-argument mask kept from the callers; it changes nothing.
 * The four names are the one action under the names its callers use.
 */
package app.bridge2;

import campaign.CampaignError;
import campaign.CampaignListener;

public final class Analytics {
    private Analytics() {
    }

    public static void dismiss(CampaignListener listener, CampaignError error, int mask) {
        if (error != null) {
            listener.onError(error, null);
        } else {
            listener.onClose();
        }
    }

    public static void dispatchClose(CampaignListener listener, CampaignError error, int mask) {
        dismiss(listener, error, mask);
    }

    public static void track(CampaignListener listener, Object error, int mask) {
        dismiss(listener, (CampaignError) error, mask);
    }

    public static void trackAction(CampaignListener listener, Object error, int mask) {
        dismiss(listener, (CampaignError) error, mask);
    }
}
