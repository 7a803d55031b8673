// Stand-in for FlutterFire core's FlutterFirebaseCorePlugin (under a readable name): the plugin's
// context, the auth domain of each app by name (cache), and the conversion of Firebase options to
// the pigeon options message (keyFor), field for field as TaskRunnable builds options from it.
package app.background.tasks;

import android.content.Context;
import java.util.HashMap;

import com.google.firebase.FirebaseOptions;

public class FirebaseAppFactory {
    public static final HashMap<String, String> cache = new HashMap<>();
    public Context context;

    public static MessageKey keyFor(FirebaseOptions options) {
        MessageKey key = new MessageKey();
        key.value1 = options.getApiKey();
        key.value2 = options.getApplicationId();
        key.value3 = options.getGcmSenderId();
        key.value4 = options.getProjectId();
        key.value6 = options.getDatabaseUrl();
        key.value7 = options.getStorageBucket();
        key.value9 = options.getGaTrackingId();
        return key;
    }
}
