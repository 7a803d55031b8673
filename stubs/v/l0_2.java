/*
 * Stand-in for a renamed AndroidX CameraX internal (CaptureSession).
 * Only the members the calling code uses.
 */
package v;

import I.X_2;
import q5.o_2;

import java.util.ArrayList;
import java.util.List;

public class l0_2 {
    public final Object a = new Object();
    public final Object p = a;
    public List<X_2> k;
    public ArrayList<X_2> q;
    public final Completer u = new Completer();
    public o_2 b;
    public int state;
    public final ArrayList<String> log = new ArrayList<>();

    /** Whether the session is open. */
    public boolean l() {
        return state == 1;
    }

    /** Records a debug message. */
    public void k(String message) {
        log.add(message);
    }

    /** Completes the release future. */
    public static final class Completer {
        public boolean done;

        public void c() {
            done = true;
        }
    }
}
