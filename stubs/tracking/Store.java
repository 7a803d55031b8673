// Stand-in for Firebase Crashlytics: KeysMap (the custom keys of a session).
package tracking;

import java.util.HashMap;
import java.util.Map;

public class Store {
    public final Map<String, String> events = new HashMap<>();
}
