// Stand-in for Firebase Crashlytics: CommonUtils.closeOrLog (closes a stream, logging a failure).
package streams;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeSafely(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
