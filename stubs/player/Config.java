/*
 * Stand-in for a Media3/ExoPlayer library piece (a player setting with its listeners).
 * Only the members the calling code uses.
 */
package player;

import java.util.ArrayList;

public class Config {
    public boolean enabled;
    public final Listeners listeners = new Listeners();

    /** Listeners of the setting, told of each change. */
    public static final class Listeners {
        public final ArrayList<Listener> list = new ArrayList<>();

        public void send(int eventType, Event event) {
            for (Listener listener : new ArrayList<>(list)) {
                listener.onEvent(eventType, event);
            }
        }
    }

    /** Receives the setting's events. */
    public interface Listener {
        void onEvent(int eventType, Event event);
    }
}
