// Stand-in for Firebase Crashlytics: app.breadcrumb.BreadcrumbSource.
package app.breadcrumb;

public class BreadcrumbSource {
}
