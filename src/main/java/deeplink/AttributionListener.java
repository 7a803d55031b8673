/*
 * Forwards attribution callbacks for session timeout, events, revenue and minimum session duration
 * to the SdkCoordinator of the application it was created with. The application is held only
 * through a weak reference, so every callback first resolves it through getSdk. Once the
 * application has been collected, the missing context is reported to EventQueue and the callback
 * is dropped without an error.
 */
package deeplink;

import campaign.SdkCoordinator;

import android.app.Application;
import android.content.Context;

import app.remoteconfig2.SdkManager;

import events.EventQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import callbacks.AttributionCallbacks;

public final class AttributionListener implements AttributionCallbacks {
    public static final ArrayList pendingEvents = new ArrayList();
    public final WeakReference appContext;

    public AttributionListener(Application application) {
        this.appContext = new WeakReference(application);
    }

    /**
     * Returns null instead of throwing when the context is gone, which is why every callback
     * checks the result.
     */
    public final SdkCoordinator getSdk() {
        Context ctx = (Context) this.appContext.get();
        if (ctx == null) {
            EventQueue queue = SdkManager.eventQueue;
            EventQueue.reportMissingContext();
            return null;
        }
        return SdkCoordinator.getInstance(ctx);
    }

    @Override // callbacks.AttributionCallbacks
    public final void setSessionTimeout(long gap) {
        SdkCoordinator sdk = getSdk();
        if (sdk != null) {
            sdk.setSessionTimeout(gap);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void trackEvent(String eventName, JSONObject properties) {
        SdkCoordinator sdk = getSdk();
        if (sdk != null) {
            sdk.trackEvent(eventName, properties);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void trackRevenue(String eventName, JSONObject properties, Double revenue, String currency) {
        SdkCoordinator sdk = getSdk();
        if (sdk != null) {
            // The final argument is always true here, and revenue and currency are passed on
            // exactly as received, null included.
            sdk.trackRevenue(eventName, properties, revenue, currency, true);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void setMinSessionDuration(long min) {
        SdkCoordinator sdk = getSdk();
        if (sdk != null) {
            sdk.setMinSessionDuration(min);
        }
    }
}
