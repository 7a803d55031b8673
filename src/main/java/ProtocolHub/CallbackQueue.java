/*
 * Two roles under one name. Built with (Context, Dispatcher) it is EventBatcher's upload client:
 * the request queue, the preference CompositeBridge (app id, error counter) and the events URL,
 * which is the dback_endpoint the remote config stores. Built with (BridgeHandler, EventBatcher,
 * CompositeBridge, 22) it listens to the install-referrer setup: once the store's referrer service
 * is connected it sends the install event a single time and sets install_referrer_updated.
 */
package ProtocolHub;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

import app.analytics.EventBatcher;
import app.bridge.CompositeBridge;
import app.events.BridgeHandler;
import app.net.Dispatcher;
import app.signal.SignalFlag;
import campaign.SdkUtils;
import campaign.SettingsProvider;
import core.Logger3;
import request.PendingEvent;

public final class CallbackQueue implements SignalFlag {
    public final int kind;
    public final Object context;
    public final Object requestQueue;
    /** The preference CompositeBridge; payload is the same object under the name DispatchTask reads. */
    public final Object bridge;
    public final Object payload;
    public final Object batcher;

    public CallbackQueue(Context context, Dispatcher requestQueue) {
        this.kind = 0;
        this.context = context;
        this.requestQueue = requestQueue;
        this.bridge = new CompositeBridge(context);
        this.payload = this.bridge;
        this.batcher = null;
    }

    public CallbackQueue(BridgeHandler referrer, EventBatcher batcher, CompositeBridge bridge, int kind) {
        this.kind = kind;
        this.context = batcher.context;
        this.requestQueue = referrer;
        this.bridge = bridge;
        this.payload = bridge;
        this.batcher = batcher;
    }

    public String getUrl() {
        return SdkUtils.getStringPreferenceOrDefault((Context) context, "dback_endpoint", "");
    }

    public long errorCount() {
        return SdkUtils.getLongPreference(0L, (Context) ((CompositeBridge) bridge).target, "errors");
    }

    public long getErrorCount() {
        return errorCount();
    }

    /** Library role (SwitchTask 8): hands a pending event on under the entry's key. */
    public void dispatch(PendingEvent event, Map.Entry entry) {
        Logger3.logger.debug("dispatch %s: %s", entry.getKey(), event);
    }

    /** Install-referrer setup result: 0 connected, 1 blocked, 2 unavailable, 3 busy or closed. */
    @Override
    public void onSetupResult(int result) {
        Logger3.logger.info("install referrer setup result: %d", result);
        if (result != 0) {
            return;
        }
        Context appContext = (Context) context;
        if (SdkUtils.getBooleanPreference(appContext, "install_referrer_updated", false)) {
            return;
        }
        try {
            SettingsProvider.getInstance(appContext).trackEventWithData("install_referrer",
                    new JSONObject().put("store", "com.sec.android.app.samsungapps"));
            SdkUtils.setBooleanPreference(appContext, "install_referrer_updated", true);
        } catch (Throwable t) {
            Logger3.logger.error(t, "send install referrer failed");
        }
    }
}
