// Stand-in for Firebase Crashlytics: app.crash.CrashCore.
package app.crash;

public class CrashCore {
}
