/*
 * Stand-in for a renamed Media3/ExoPlayer internal (AudioFocusManager).
 * Only the members the calling code uses.
 */
package Z0;

import S0.f_2;

public class e_2 {
    public F_2 c;
    public f_2 d;
    public int focusState;
    public boolean focusAbandoned;

    /** Abandons audio focus. */
    public void a() {
        focusAbandoned = true;
    }

    /** Sets the audio focus state. */
    public void c(int focusState) {
        this.focusState = focusState;
    }
}
