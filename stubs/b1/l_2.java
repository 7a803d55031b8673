/*
 * Stand-in for a Media3/ExoPlayer library class (the runnable an EventDispatcher posts; renamed
 * Media3 internal). It carries the dispatcher, the event and the event kind; the listener call it
 * makes in the library belongs to the player engine, which is not rebuilt, so run() does nothing.
 */
package b1;

public class l_2 implements Runnable {
    public final m_2 dispatcher;
    public final H_2 event;
    public final int kind;

    public l_2(m_2 dispatcher, H_2 event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
