// Stand-in for FlutterFire core's FlutterFirebaseCorePlugin (under a readable name): the plugin's
// context, the auth domain of each app by name (cache), and the conversion of Firebase options to
// the pigeon options message (keyFor), field for field as TaskRunnable builds options from it.
package app.background.tasks;

import android.content.Context;
import java.util.HashMap;
import y5.h_2;

public class FirebaseAppFactory {
    public static final HashMap<String, String> cache = new HashMap<>();
    public Context context;

    public static MessageKey keyFor(h_2 options) {
        MessageKey key = new MessageKey();
        key.apiKey = options.apiKey;
        key.appId = options.applicationId;
        key.messagingSenderId = options.gcmSenderId;
        key.projectId = options.projectId;
        key.databaseURL = options.databaseUrl;
        key.storageBucket = options.storageBucket;
        key.trackingId = options.gaTrackingId;
        return key;
    }
}
