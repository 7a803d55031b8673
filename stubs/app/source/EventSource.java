// Stand-in for Play services measurement: an event source that hands its events to added listeners.
package app.source;

import app.listener.ChannelListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventSource {
    public final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ChannelListener listener) {
        listeners.add(listener);
    }
}
