// Stand-in for Firebase analytics-connector: AnalyticsConnectorImpl over the measurement client; an
// event from a restricted origin is dropped, others are queued on the client. The measurement
// service is not rebuilt: the event is logged.
package connector;

import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.internal.measurement.o0_2;
import origins.OriginRules;

public class EventConnectorImpl implements EventConnector {
    public final Analytics analytics;

    public EventConnectorImpl(o0_2 client) {
        this.analytics = new Analytics(client);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (OriginRules.restrictedOrigins.contains(origin)) {
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        ((o0_2) analytics.client).a(() -> Log.v("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + copy));
    }

    /** AppMeasurementSdk: the measurement client the connector hands on to. */
    public static final class Analytics {
        public final Object client;

        public Analytics(Object client) {
            this.client = client;
        }
    }
}
