/*
 * Stand-in for a unclear library library class (merged library holder (DispatchTask cases 1–2, 4–6, 10–12, 16–22, 27–28)).
 * Only the members the calling code uses.
 */
package imaging;

public class Holder7 {
    public volatile boolean started;

    public void start() {
        started = true;
    }
}
