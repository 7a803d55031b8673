/*
 * Stand-in for a library queue item (readable name; library unclear): close() closes the resource
 * it holds.
 */
package app.branch;

import java.io.Closeable;
import java.io.IOException;

public class QueueItem {
    public final Closeable resource;

    public QueueItem(Closeable resource) {
        this.resource = resource;
    }

    public void close() throws IOException {
        resource.close();
    }
}
