// Stand-in for Play services IPC client: the connection to the Play services messenger service.
// Play services are not rebuilt: there is no service to bind, so every request taken is failed
// at once and the connection then closes (a closed connection takes no more requests).
package app.events;

import java.io.IOException;

public class LifecycleState {
    private final Object owner;
    private boolean closed;

    public LifecycleState(Object owner) {
        this.owner = owner;
    }

    public synchronized boolean tryEnqueue(SponsoredBridge request) {
        if (closed) {
            return false;
        }
        closed = true;
        request.completion.result.finish(null, new IOException("Play services messenger service unavailable"));
        return true;
    }
}
