// Stand-in for Firebase Messaging: FirebaseMessaging of the default app (c getInstance; e the
// auto-init flag with h isAutoInitEnabled; j setAutoInitEnabled; getToken). The messaging service
// is not rebuilt here: getToken hands out this installation's token at once (the real one comes,
// asynchronously, from the FCM servers).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit e;
    private String token;

    private FirebaseMessaging(Context context) {
        this.e = new AutoInit(context);
    }

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            y5.f_2 app = y5.f_2.g("[DEFAULT]");
            app.a();
            instance = new FirebaseMessaging(app.context);
        }
        return instance;
    }

    public void j(Boolean enabled) {
        e.set(enabled);
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** The auto-init setting: the stored choice, else the manifest's meta-data, else true. */
    public static final class AutoInit {
        private final Context context;
        private final SharedPreferences prefs;

        AutoInit(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        }

        public synchronized boolean h() {
            if (prefs.contains("auto_init")) {
                return prefs.getBoolean("auto_init", true);
            }
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return true;
        }

        synchronized void set(Boolean enabled) {
            if (enabled == null) {
                prefs.edit().remove("auto_init").apply();
            } else {
                prefs.edit().putBoolean("auto_init", enabled).apply();
            }
        }
    }
}
