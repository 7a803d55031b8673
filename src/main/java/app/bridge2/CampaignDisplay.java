/*
 * Helpers of the in-app views: a click opens the campaign's deep link (with its qgPayload as
 * extras) and is recorded as the last click and as a qg_inapp_clicked event; open and close of a
 * shown campaign are tracked as qg_inapp_open and qg_inapp_close events; page events are tracked
 * under their own name; window insets become the padding of the view that shows the content.
 */
package app.bridge2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import campaign.SdkUtils;
import campaign.SettingsProvider;
import core.Logger3;
import model.Campaign;

public final class CampaignDisplay {
    private CampaignDisplay() {
    }

    public static void handleClick(Context context, Campaign campaign) {
        openLink(context, campaign, campaign.deepLink);
    }

    /**
     * A badge whose deep link is opened on collapse: the same as a click.
     */
    public static void handleCollapse(Context context, Campaign campaign) {
        handleClick(context, campaign);
    }

    /**
     * The page asked for a link (stored in customInAppData): it is opened like a click.
     */
    public static void showCampaign(Context context, Campaign campaign) {
        String link = campaign.customInAppData;
        if (link != null && link.length() > 0) {
            openLink(context, campaign, link);
        }
    }

    private static void openLink(Context context, Campaign campaign, String link) {
        Bundle bundle = null;
        Map payload = campaign.qgPayload;
        if (payload != null) {
            try {
                bundle = SdkUtils.toBundle(new HashMap(payload));
            } catch (IllegalArgumentException e) {
                Logger3.logger.logError(e, "Failed to convert qgPayload to bundle");
            }
        }
        SdkUtils.setLastClickNotification(context, campaign.notificationId);
        send(context, "qg_inapp_clicked", campaign.notificationId, null);
        SdkUtils.openDeepLink(context, bundle, link);
    }

    public static void recordActionClick(Context context, long id, int index, String eventName) {
        JSONObject data = new JSONObject();
        try {
            data.put("actionId", index);
            if (eventName != null && eventName.length() > 0) {
                data.put("qgTag", eventName);
            }
        } catch (JSONException e) {
            Logger3.logger.logError(e, "action click event failed: %d", id);
        }
        send(context, "qg_inapp_clicked", id, data);
    }

    public static void trackEvent(long id, Context context, String action) {
        send(context, "qg_inapp_" + action, id, null);
    }

    public static void track(long id, Context context, String action) {
        trackEvent(id, context, action);
    }

    public static void trackEvent(Context context, String eventName, long notificationId, Object data) {
        send(context, eventName, notificationId, (JSONObject) data);
    }

    private static void send(Context context, String eventName, long id, JSONObject data) {
        try {
            JSONObject json = data != null ? data : new JSONObject();
            json.put("notificationId", id);
            SettingsProvider.getInstance(context).trackEventWithData(eventName, json);
        } catch (Throwable e) {
            Logger3.logger.logError(e, "track in-app event failed: %s, %d", eventName, id);
        }
    }

    /**
     * Pads target by the system bars of root's window insets (API 30 and later), so the content
     * stays clear of the status and navigation bars.
     */
    public static void applyInsets(View root, View target, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        WindowInsets windowInsets = root.getRootWindowInsets();
        if (windowInsets == null) {
            return;
        }
        android.graphics.Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
        target.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }
}
