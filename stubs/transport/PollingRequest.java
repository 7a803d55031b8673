/*
 * Stand-in for a socket.io-client / engine.io piece (PollingXHR.Request: an HTTP poll that emits its events).
 * Only the members the calling code uses.
 */
package transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PollingRequest {
    public Response response;
    private final Map<String, List<Listener>> listeners = new HashMap<>();

    public void on(String event, Listener listener) {
        synchronized (listeners) {
            List<Listener> list = listeners.get(event);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(event, list);
            }
            list.add(listener);
        }
    }

    public void emit(String event, Object... args) {
        List<Listener> list;
        synchronized (listeners) {
            List<Listener> current = listeners.get(event);
            list = current == null ? new ArrayList<Listener>() : new ArrayList<>(current);
        }
        for (Listener listener : list) {
            listener.call(args);
        }
    }

    /** Signals a successful response. */
    public static void onSuccess(PollingRequest request) {
        request.emit("success");
    }

    /** An event listener. */
    public interface Listener {
        void call(Object... args);
    }
}
