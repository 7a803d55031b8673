// Stand-in for Play services base/auth: GoogleApiManager (B0 lock, C0 the instance once one is made, i sign-out counter, Y its handler).
package o4;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

public final class f_2 {
    public static final Object B0 = new Object();
    public static f_2 C0;

    public final AtomicInteger i = new AtomicInteger(1);
    public final Handler Y;

    public f_2(Handler handler) {
        this.Y = handler;
    }
}
