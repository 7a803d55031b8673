/*
 * Stand-in for a socket.io-client / engine.io piece (the engine connection that writes data).
 * Only the members the calling code uses.
 */
package socket;

import java.util.ArrayList;

public class EngineConnection {
    public final ArrayList<Object> writeBuffer = new ArrayList<>();

    public void write(Object data) {
        synchronized (writeBuffer) {
            writeBuffer.add(data);
        }
    }
}
