/*
 * Starts and stops CymeNia tracking from the cymenia_config preference (SdkManager): start opens
 * the socket session and a tracker and makes it the current one for TrackingHandler; stop closes
 * them. apiKey, socketHost and apiHost are those of the running module (null when stopped).
 */
package com.minevel.internal.cymenia;

import android.app.Application;

import app.cymenia.SocketEmitter;
import app.cymenia.WebViewTracker;

import core.Logger3;

import tracking.TrackingHandler;

public final class CymeNiaSdk {
    public String apiKey;
    public String socketHost;
    public String apiHost;
    public WebViewTracker tracker;

    public CymeNiaSdk() {
    }

    public final void start(Application application, String apiKey, String socketHost, String apiHost) {
        SocketEmitter socket;
        try {
            socket = new SocketEmitter(socketHost, apiKey);
        } catch (Exception e) {
            Logger3.logger.error(e, "start CymeNia failed: %s", socketHost);
            return;
        }
        this.apiKey = apiKey;
        this.socketHost = socketHost;
        this.apiHost = apiHost;
        WebViewTracker tracker = new WebViewTracker(application, socket);
        tracker.dataCollectionEnabled = true;
        tracker.isReady = true;
        this.tracker = tracker;
        TrackingHandler.instance.start(tracker);
    }

    public final void stop() {
        WebViewTracker tracker = this.tracker;
        this.tracker = null;
        this.apiKey = null;
        this.socketHost = null;
        this.apiHost = null;
        if (tracker != null) {
            TrackingHandler.instance.stop();
            tracker.isReady = false;
            tracker.socket.close();
        }
    }
}
