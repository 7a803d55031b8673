/*
 * Stand-in for a socket.io-client / engine.io piece (the task that writes encoded binary data to the engine).
 * Only the members the calling code uses.
 */
package runnables;

import socket.EngineConnection;

public final class DispatchTask implements Runnable {
    private final EngineConnection connection;
    private final byte[] data;

    public DispatchTask(EngineConnection connection, byte[] data, int kind, boolean unused) {
        this.connection = connection;
        this.data = data;
    }

    @Override
    public void run() {
        connection.write(data);
    }
}
