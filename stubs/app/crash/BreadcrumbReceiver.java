// Stand-in for Firebase Crashlytics: the breadcrumb handler that writes breadcrumbs into the crash core's log.
package app.crash;

public class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
