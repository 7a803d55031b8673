/*
 * Stand-in for a Media3/ExoPlayer library class (DefaultAnalyticsCollector; renamed Media3
 * internal). d tracks the reading period (d.e); I builds an event time for a period; L records the
 * event time under its flag and queues the event.
 */
package a1;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.ArrayList;

public class c_2 {
    public final Tracker d = new Tracker();
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
    public final ArrayList<U5.c_2> events = new ArrayList<>();

    public EventTime I(p1.F_2 mediaPeriodId) {
        return new EventTime(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public void L(EventTime eventTime, int eventFlag, U5.c_2 event) {
        eventTimes.put(eventFlag, eventTime);
        events.add(event);
    }

    /** The media period queue tracker: e is the reading period. */
    public static class Tracker {
        public p1.F_2 e;
    }

    public static class EventTime {
        public final long realtimeMs;
        public final p1.F_2 mediaPeriodId;

        public EventTime(long realtimeMs, p1.F_2 mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
