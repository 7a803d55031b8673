/*
 * Per-WebView CymeNia tracking session. It owns the page bridge (WebBridge, bound to the tracked
 * WebView by InAppCampaignTask 23), keeps the session ids and the page types the page reported,
 * and emits the page's events and conversions on the socket. wrapper carries this tracker to the
 * socket steps (connect and the init reply) as its delegate.
 */
package app.cymenia;

import android.app.Application;
import android.webkit.WebView;

import app.background.tasks.InAppCampaignTask;
import app.events.Callback;
import app.tasks.TaskRunnable;
import app.wrapper.DelegatingWrapper;

import core.AiDealCacheStorage;
import core.Logger3;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import pages.PageType;

import payload.InitPayload;

public final class WebViewTracker {
    public boolean dataCollectionEnabled;
    public final String sessionId;
    public final WebBridge bridge;
    /** The tracked page; set by InAppCampaignTask 23 (startLogging). */
    public TrackTarget trackTarget;
    public SocketEmitter socket;
    public final AiDealCacheStorage cacheStorage;
    public InitPayload initPayload;
    /** Answers the page's page() request once the init reply arrives. */
    public ResponseCallback responseCallback;
    public ArrayList<PageType> pageTypes;
    public final DelegatingWrapper wrapper;
    public boolean isReady;

    public WebViewTracker(Application application, SocketEmitter socket) {
        this.sessionId = UUID.randomUUID().toString();
        this.socket = socket;
        this.cacheStorage = new AiDealCacheStorage(application);
        this.bridge = new WebBridge();
        this.bridge.handler = this;
        this.wrapper = new DelegatingWrapper(this, 0);
    }

    private boolean isTracked(WebView webView) {
        TrackTarget target = trackTarget;
        return target != null && target.asWebView() == webView;
    }

    /** An event emitted by the tracked page goes out on the socket; the reply goes to callback. */
    public final void handleEvent(WebView webView, String event, Object data, Callback callback) {
        if (!isTracked(webView)) {
            Logger3.logger.debug("emit from an untracked WebView: %s, %s", event, webView);
            return;
        }
        if (!dataCollectionEnabled) {
            Logger3.logger.debug("emit but data collection disabled: %s", event);
            return;
        }
        SocketEmitter socket = this.socket;
        socket.send(new TaskRunnable(event, data, callback, socket));
    }

    /** A conversion reported by the tracked page; it waits in the emitter until the init reply. */
    public final void handleConversion(WebView webView, String json) {
        if (!isTracked(webView)) {
            Logger3.logger.debug("conversion from an untracked WebView: %s", webView);
            return;
        }
        if (!dataCollectionEnabled) {
            Logger3.logger.debug("conversion but data collection disabled");
            return;
        }
        try {
            SocketEmitter socket = this.socket;
            socket.send(new InAppCampaignTask(socket, 27, new JSONObject(json)));
        } catch (Exception e) {
            Logger3.logger.error(e, "handle conversion failed");
        }
    }
}
