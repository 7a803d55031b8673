// Stand-in for Firebase analytics-connector: the origins whose user properties the connector does not set.
package origins;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class OriginRules {
    public static final Set<String> restrictedOrigins = new CopyOnWriteArraySet<>();

    private OriginRules() {
    }
}
