// Stand-in for FlutterFire crashlytics' plugin: whether crash collection is enabled for an app. With
// no Crashlytics host SDK built here, it follows the app's data collection setting.
package crashlytics;

import y5.f_2;

public class CrashlyticsConfig {
    public static boolean isCollectionEnabled(CrashlyticsConfig config, f_2 app) {
        return app.isDataCollectionEnabled();
    }
}
