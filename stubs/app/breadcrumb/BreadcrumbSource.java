// Stand-in for Firebase Crashlytics: BreadcrumbSource (a source that hands breadcrumbs to a registered receiver).
package app.breadcrumb;

import app.crash.BreadcrumbReceiver;

public interface BreadcrumbSource {
    void registerReceiver(BreadcrumbReceiver receiver);
}
