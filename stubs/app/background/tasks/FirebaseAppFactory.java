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
        key.apiKey = options.getApiKey();
        key.appId = options.getApplicationId();
        key.messagingSenderId = options.getGcmSenderId();
        key.projectId = options.getProjectId();
        key.databaseURL = options.getDatabaseUrl();
        key.storageBucket = options.getStorageBucket();
        key.trackingId = options.getGaTrackingId();
        return key;
    }
}
