/*
 * Stand-in for a renamed Media3/ExoPlayer internal (PlayerMessage).
 * Only the members the calling code uses.
 */
package Z0;

public class h0_2 {
    public final Target a;
    public final int d;
    public final Object e;
    private boolean delivered;

    public h0_2(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    /** Marks the message processed. */
    public synchronized void b(boolean delivered) {
        this.delivered = delivered;
        notifyAll();
    }

    /** The message's target. */
    public interface Target {
        void c(int messageType, Object payload) throws m_2;
    }
}
