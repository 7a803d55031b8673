// Stand-in for Firebase analytics-connector: AnalyticsConnector (the component apps log analytics events through).
package connector;

import android.os.Bundle;

public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
