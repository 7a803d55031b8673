/*
 * The Flutter plugin's link to the Dart side: holds the application context, the "minevel_flutter"
 * method channel the plugin gives it, and a main-thread handler on which notification clicks are
 * posted before they are sent over the channel as onNotificationClicked.
 */
package media;

import android.os.Handler;
import android.os.Looper;

public final class FlutterChannelHolder {
    public final int kind;
    public final Object context;
    public Object channel;
    public final Object handler = new Handler(Looper.getMainLooper());

    public FlutterChannelHolder(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
