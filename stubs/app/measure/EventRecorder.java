// Stand-in for Play services measurement: the event recorder (zzhx logEvent / setUserProperty); the
// measurement service is not rebuilt, so events and user properties are kept here.
package app.measure;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRecorder {
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public synchronized void logEvent(long timestamp, Bundle params, String origin, String name) {
        Bundle event = new Bundle();
        event.putLong("timestamp", timestamp);
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }

    public synchronized void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
