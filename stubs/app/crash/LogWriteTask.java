// Stand-in for Firebase Crashlytics: app.crash.LogWriteTask.
package app.crash;

public class LogWriteTask {
}
