// Stand-in for FlutterFire messaging's background service: i is its background executor, whose J
// hands a message intent to the background isolate. No Dart isolate runs here, so J only releases
// the waiting latch.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor i = new BackgroundExecutor();

    public static class BackgroundExecutor {
        public void J(Intent intent, CountDownLatch latch) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
