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
        key.value1 = options.apiKey;
        key.value2 = options.applicationId;
        key.value3 = options.gcmSenderId;
        key.value4 = options.projectId;
        key.value6 = options.databaseUrl;
        key.value7 = options.storageBucket;
        key.value9 = options.gaTrackingId;
        return key;
    }
}
