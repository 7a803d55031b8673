/*
 * Base of the JavaScript bridge objects. instance keeps the page events logged through a bridge
 * (record), and callbacks holds the registered ads listeners weakly.
 */
package jsbridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ads.bridge.AdsListener;

public abstract class CallbackTarget {
    public static final List<WeakReference<AdsListener>> callbacks = new ArrayList<>();
    public static final Recorder instance = new Recorder();

    /** Logged page events, oldest first. */
    public static final class Recorder {
        public final List<JSONObject> events = new ArrayList<>();

        public void record(JSONObject event) {
            events.add(event);
        }
    }
}
