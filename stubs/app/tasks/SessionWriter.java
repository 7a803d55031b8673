// Stand-in for Firebase Crashlytics: app.tasks.SessionWriter.
package app.tasks;

public class SessionWriter {
}
