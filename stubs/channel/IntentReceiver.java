// Stand-in for FlutterFire messaging's intent handler (EnhancedIntentService style).
package channel;

import android.content.Intent;

public interface IntentReceiver {
    void handle(Intent intent);
}
