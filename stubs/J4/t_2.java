// Stand-in for renamed kotlin-stdlib kotlin.io.CloseableKt.closeFinally; hands on to it.
package J4;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class t_2 {
    private t_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
