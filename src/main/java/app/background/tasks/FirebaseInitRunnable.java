/*
 * Finishes Firebase setup off the caller's thread and reports the outcome through the i_2
 * callback. With id 0 it passes the app and callback to FlutterFirebasePluginRegistry.b. With any
 * other id it calls a() on the app and, only for the app named "[DEFAULT]", adds AUTO_INIT_ENABLED
 * from the FirebaseMessaging instance. It then hands the map to b, or any exception to a.
 */
package app.background.tasks;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.HashMap;

import Y4.i_2;

import y5.f_2;

public final class FirebaseInitRunnable implements Runnable {
    public final int id;
    public final f_2 app;
    public final i_2 callback;

    public FirebaseInitRunnable(f_2 firebaseApp, i_2 completion, int id) {
        this.id = id;
        this.app = firebaseApp;
        this.callback = completion;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                i_2 completion = this.callback;
                FlutterFirebasePluginRegistry.b(this.app, completion);
                return;
            default:
                f_2 firebaseApp = this.app;
                i_2 completion2 = this.callback;
                try {
                    HashMap hashMap = new HashMap();
                    firebaseApp.a();
                    // Other apps get an empty map, so callers must treat AUTO_INIT_ENABLED as
                    // optional.
                    if (firebaseApp.b.equals("[DEFAULT]")) {
                        hashMap.put("AUTO_INIT_ENABLED", Boolean.valueOf(FirebaseMessaging.c().e.h()));
                    }
                    completion2.b(hashMap);
                    return;
                } catch (Exception exception) {
                    completion2.a(exception);
                    return;
                }
        }
    }
}
