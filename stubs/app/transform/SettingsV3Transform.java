// Stand-in for Firebase Crashlytics: app.transform.SettingsV3Transform.
package app.transform;

public class SettingsV3Transform {
}
