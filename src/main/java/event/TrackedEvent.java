/*
 * One row of the local event history kept by app.eventstore.EventStore: time in milliseconds,
 * event name and payload.
 */
package event;

import org.json.JSONObject;

public final class TrackedEvent {
    public final long timestamp;
    public final String name;
    public final JSONObject payload;

    public TrackedEvent(long timestamp, String name, JSONObject payload) {
        this.timestamp = timestamp;
        this.name = name;
        this.payload = payload;
    }
}
