/*
 * Stand-in for a Media3/ExoPlayer library class (AudioRendererEventListener.EventDispatcher;
 * renamed Media3 internal): a is the handler events are posted to (null: events are dropped), b
 * the listener.
 */
package b1;

import android.os.Handler;

public class m_2 {
    public final Handler a;
    public final Z0.F_2 b;

    public m_2(Handler a, Z0.F_2 b) {
        this.a = a;
        this.b = b;
    }
}
