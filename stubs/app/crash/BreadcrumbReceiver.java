// Stand-in for Firebase Crashlytics: app.crash.BreadcrumbReceiver.
package app.crash;

public class BreadcrumbReceiver {
}
