/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a readable name).
 * Only the members the calling code uses.
 */
package events;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Queues analytics events stamped with an event time; flush hands the queue to the listeners. */
public class Holder11 {
    public final Listeners listeners = new Listeners();

    public Long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventId, Holder12 event) {
        listeners.queue(eventTime, eventId, event);
    }

    public interface Listener {
        void onEvent(Object eventTime, int eventId, Holder12 event);
    }

    public static final class Listeners {
        public final List<Listener> listeners = new ArrayList<>();
        private final List<Object[]> queued = new ArrayList<>();

        synchronized void queue(Object eventTime, int eventId, Holder12 event) {
            queued.add(new Object[] {eventTime, eventId, event});
        }

        public void flush() {
            List<Object[]> events;
            synchronized (this) {
                events = new ArrayList<>(queued);
                queued.clear();
            }
            for (Object[] e : events) {
                for (Listener listener : listeners) {
                    listener.onEvent(e[0], (Integer) e[1], (Holder12) e[2]);
                }
            }
        }
    }
}
