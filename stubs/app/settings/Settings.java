// Stand-in for Firebase Crashlytics: app.settings.Settings.
package app.settings;

public class Settings {
}
