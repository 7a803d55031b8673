// Stand-in for FlutterFire crashlytics' deliberate test crash.
package io.flutter.plugins.firebase.crashlytics;

public class FirebaseCrashlyticsTestCrash extends RuntimeException {
    public FirebaseCrashlyticsTestCrash() {
        super();
    }
}
