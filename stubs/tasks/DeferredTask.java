// Stand-in for Firebase Messaging: the posted lambda of FcmLifecycleCallbacks that handles a
// notification intent on a later pass of the main looper (kind 0).
package tasks;

import android.content.Intent;

public class DeferredTask implements Runnable {
    /** The lifecycle callbacks that handle the intent. */
    public interface IntentHandler {
        void handleNotificationIntent(Intent intent);
    }

    private final IntentHandler handler;
    private final int kind;
    private final Intent intent;

    public DeferredTask(IntentHandler handler, int kind, Intent intent) {
        this.handler = handler;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        handler.handleNotificationIntent(intent);
    }
}
