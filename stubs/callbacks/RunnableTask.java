/*
 * Stand-in for a socket.io-client / engine.io class (the task that hands a received text packet to
 * the transport on the event thread; readable name). It carries the connection, the packet, its
 * code and flag; the transport (socket.EngineConnection) is type only in this build, so run() has
 * nothing to call on it.
 */
package callbacks;

public class RunnableTask implements Runnable {
    public final Object connection;
    public final String text;
    public final int code;
    public final boolean flag;

    public RunnableTask(Object connection, String text, int code, boolean flag) {
        this.connection = connection;
        this.text = text;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
