// Stand-in for Firebase Crashlytics: session.SessionContext.
package session;

public class SessionContext {
}
