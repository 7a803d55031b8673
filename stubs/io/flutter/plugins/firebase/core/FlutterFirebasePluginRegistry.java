// Stand-in for FlutterFire core's FlutterFirebasePluginRegistry: gathers, for one Firebase app, the
// constants of the FlutterFire plugins registered in the host. No host plugins are built here, so
// the registry is empty and the constants map is empty.
package io.flutter.plugins.firebase.core;

import Y4.i_2;
import java.util.HashMap;
import java.util.Map;
import y5.f_2;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, Object> plugins = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getPluginConstantsForFirebaseApp(f_2 app) {
        i_2 completion = new i_2();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> b(app, completion));
        return (T) completion.a;
    }

    public static void b(f_2 app, i_2 completion) {
        try {
            completion.b(new HashMap<String, Object>(plugins));
        } catch (Exception e) {
            completion.a(e);
        }
    }
}
