// Stand-in for Play services IPC client: NamedThreadFactory (threads named after a label).
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LabeledThreadFactory implements ThreadFactory {
    private final String label;
    private final AtomicInteger count = new AtomicInteger();

    public LabeledThreadFactory(String label) {
        this.label = label;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, label + "-" + count.incrementAndGet());
    }
}
