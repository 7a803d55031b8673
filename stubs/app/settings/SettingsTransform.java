// Stand-in for Firebase Crashlytics: app.settings.SettingsTransform.
package app.settings;

public class SettingsTransform {
}
