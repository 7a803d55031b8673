// Stand-in for Firebase core: FirebaseApp (k initializeApp, g getInstance by name, getDefault the
// "[DEFAULT]" app, b delete, a/checkActive checkNotDeleted; b and name = the name; whether automatic
// data collection is on: the manifest's firebase_data_collection_default_enabled, else true).
package y5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseOptions;

public final class f_2 {
    private static final Map<String, f_2> apps = new HashMap<>();

    public final String b;
    public final String name;
    public final Context context;
    public final FirebaseOptions options;
    private boolean deleted;

    private f_2(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.b = name;
        this.name = name;
        this.options = options;
    }

    public static f_2 k(Context context, String name, FirebaseOptions options) {
        String normalized = name.trim();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (apps) {
            if (apps.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            f_2 app = new f_2(appContext, normalized, options);
            apps.put(normalized, app);
            return app;
        }
    }

    public static f_2 g(String name) {
        synchronized (apps) {
            f_2 app = apps.get(name.trim());
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
            }
            return app;
        }
    }

    /**
     * A missing default app gives the by-name error here, while the real getInstance() throws its
     * own message saying the default app is not initialized.
     */
    public static f_2 getDefault() {
        return g("[DEFAULT]");
    }

    public void checkActive() {
        a();
    }

    /**
     * Reads only the manifest flag and otherwise returns true, whereas the real FirebaseApp first
     * uses any value saved through setDataCollectionDefaultEnabled.
     */
    public Boolean isDataCollectionEnabled() {
        a();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                return info.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest entry to read: the default applies
        }
        return true;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void b() {
        synchronized (apps) {
            if (deleted) {
                return;
            }
            deleted = true;
            apps.remove(b);
        }
    }
}
