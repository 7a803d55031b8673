// Stand-in for Firebase core: the default FirebaseApp as a component container (get gives the
// registered component of a type, or null when no library registered one).
package firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAppInstance {
    private static final FirebaseAppInstance instance = new FirebaseAppInstance();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static FirebaseAppInstance getInstance() {
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
