/*
 * Stand-in for a library class of unknown origin (readable name): a holder that DispatchTask's kind
 * 19 starts.
 * Only the members the calling code uses.
 */
package imaging;

public class Holder7 {
    public volatile boolean started;

    public void start() {
        started = true;
    }
}
