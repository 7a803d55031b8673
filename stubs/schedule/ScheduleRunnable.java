// Stand-in for Google datatransport: the scheduling task that persists an encoded event for its
// transport context (kind 3).
package schedule;

import runtime.TransportRuntime;
import transport.EventPayload;
import transport.TransportContext;

public class ScheduleRunnable implements Runnable {
    private final TransportRuntime runtime;
    private final TransportContext context;
    private final EventPayload event;
    private final int kind;

    public ScheduleRunnable(TransportRuntime runtime, TransportContext context, EventPayload event, int kind) {
        this.runtime = runtime;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        runtime.persist(context, event);
    }
}
