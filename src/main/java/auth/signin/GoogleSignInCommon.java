/*
 * Resets shared sign-in state. clearState empties the SignInRegistry for the context, walks the
 * client set under its lock, and signals the shared o4.f_2 manager if one exists.
 */
package auth.signin;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInCommon {
    public static final U6.g_2 logger;

    static {
        logger = new U6.g_2("GoogleSignInCommon");
    }

    public static void clearState(final Context context) {
        final SignInRegistry registry = SignInRegistry.getInstance(context);
        registry.clear();
        final Set clients = n4.i_2.a;
        synchronized (clients) {
            final Iterator iterator = clients.iterator();
            while (iterator.hasNext()) {
                ((n4.i_2) iterator.next()).getClass();
                throw new UnsupportedOperationException();
            }
        }
        // C0 is read under the B0 lock. When it is set, its counter i is incremented and message
        // 10 is queued ahead of everything already waiting on its handler.
        synchronized (o4.f_2.B0) {
            final o4.f_2 manager = o4.f_2.C0;
            if (manager != null) {
                manager.i.incrementAndGet();
                final Handler handler = manager.Y;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
