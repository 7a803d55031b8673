/*
 * Stand-in for a library location state (readable name; library unclear): keeps its kind and the
 * receiver it owns.
 */
package app.location;

import app.geo.LocationReceiver;

public class LocationState {
    public final int kind;
    public final LocationReceiver receiver = new LocationReceiver();

    public LocationState(int kind) {
        this.kind = kind;
    }
}
