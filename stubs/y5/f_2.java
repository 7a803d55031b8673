// Stand-in for Firebase core: FirebaseApp (k initializeApp, g getInstance by name, b delete,
// a checkNotDeleted; b = the name).
package y5;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static final Map<String, f_2> apps = new HashMap<>();

    public final String b;
    public final Context context;
    public final h_2 options;
    private boolean deleted;

    private f_2(Context context, String name, h_2 options) {
        this.context = context;
        this.b = name;
        this.options = options;
    }

    public static f_2 k(Context context, String name, h_2 options) {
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
