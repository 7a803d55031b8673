/*
 * Forwards attribution callbacks for session timeout, events, revenue and minimum session duration
 * to the SettingsProvider of the application it was created with. The application is held only
 * through a weak reference, so every callback first resolves it through getSdk. Once the
 * application has been collected, the missing context is reported to EventQueue and the callback
 * is dropped without an error.
 */
package deeplink;

import campaign.SettingsProvider;

import android.app.Application;
import android.content.Context;

import app.remoteconfig2.SdkManager;

import app.util.EventQueue;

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
    public final SettingsProvider getSdk() {
        Context ctx = (Context) this.appContext.get();
        if (ctx == null) {
            EventQueue.reportMissingContext();
            return null;
        }
        return SettingsProvider.getInstance(ctx);
    }

    @Override // callbacks.AttributionCallbacks
    public final void setSessionTimeout(long gap) {
        SettingsProvider sdk = getSdk();
        if (sdk != null) {
            sdk.setSessionTimeout(gap);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void trackEvent(String eventName, JSONObject properties) {
        SettingsProvider sdk = getSdk();
        if (sdk != null) {
            sdk.trackEventWithData(eventName, properties);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void trackRevenue(String eventName, JSONObject properties, Double revenue, String currency) {
        SettingsProvider sdk = getSdk();
        if (sdk != null) {
            // The final argument is always true here, and revenue and currency are passed on
            // exactly as received, null included.
            sdk.sendEvent(eventName, properties, revenue, currency, true);
        }
    }

    @Override // callbacks.AttributionCallbacks
    public final void setMinSessionDuration(long min) {
        SettingsProvider sdk = getSdk();
        if (sdk != null) {
            sdk.setMinSessionDuration(min);
        }
    }
}
