/*
 * Stand-in for an AndroidX core library class (JobIntentService with renamed members: static f the
 * lock, b(Context, ComponentName, boolean, int) getWorkEnqueuer); the base of
 * NotificationJobIntentService, which implements onHandleWork.
 * Runs each started intent through onHandleWork on a background thread, then stops itself.
 * Only the members the calling code uses.
 */
package g0;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

public abstract class j extends Service {
    /** Guards the enqueuer table. */
    public static final Object f = new Object();
    static final HashMap<ComponentName, x_2> enqueuers = new HashMap<>();

    /** Returns the one enqueuer of the service, made on first use. */
    public static x_2 b(Context context, ComponentName component, boolean hasJobId, int jobId) {
        x_2 enqueuer = enqueuers.get(component);
        if (enqueuer == null) {
            enqueuer = new x_2(context, component);
            enqueuers.put(component, enqueuer);
        }
        return enqueuer;
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null) {
                        onHandleWork(intent);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
