/*
 * CymeNia tracking entry points: startLogging binds a WebView (InAppCampaignTask 23), logAction
 * reports a page action (24) and conversion hands a conversion to the socket (27). WebViews and
 * actions that arrive before the module is started are kept and replayed by start.
 */
package tracking;

import actions.TrackAction;

import android.webkit.WebView;

import app.background.tasks.InAppCampaignTask;
import app.cymenia.SocketEmitter;
import app.cymenia.WebViewTracker;
import app.sdk.SdkHelper;

import cache.WebViewCache;

import core.Logger3;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TrackingHandler {
    public static final TrackingHandler instance = new TrackingHandler();

    public volatile WebViewTracker tracker;
    public final WebViewCache pendingWebViews = new WebViewCache();
    public final ArrayList pendingActions = new ArrayList();

    public final void startLogging(WebView webView) {
        SdkHelper.runOnMainThread(new InAppCampaignTask(this, 23, webView));
    }

    public final void logAction(TrackAction action) {
        SdkHelper.runOnMainThread(new InAppCampaignTask(this, 24, action));
    }

    public final void conversion(JSONObject conversion) {
        WebViewTracker tracker = this.tracker;
        if (tracker == null) {
            Logger3.logger.debug("conversion but CymeNia not started: %s", conversion);
            return;
        }
        SocketEmitter socket = tracker.socket;
        socket.send(new InAppCampaignTask(socket, 27, conversion));
    }

    /** Makes tracker the current session and replays what was logged before it existed. */
    public final void start(WebViewTracker tracker) {
        SdkHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                TrackingHandler.this.tracker = tracker;
                for (WebView webView : pendingWebViews.drain()) {
                    new InAppCampaignTask(TrackingHandler.this, 23, webView).run();
                }
                ArrayList actions = new ArrayList(pendingActions);
                pendingActions.clear();
                for (Object action : actions) {
                    new InAppCampaignTask(TrackingHandler.this, 24, action).run();
                }
            }
        });
    }

    public final void stop() {
        SdkHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                tracker = null;
            }
        });
    }
}
