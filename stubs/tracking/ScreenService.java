// Stand-in for Play services measurement: the screen service (zzis) that keeps one screen per
// activity, the current and previous screen and the resumed/paused state.
package tracking;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.W_2;
import component.HostedComponent;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ScreenService extends HostedComponent {
    private static final SecureRandom random = new SecureRandom();

    public final Object lock = new Object();
    public final Map<Integer, ScreenInfo> screensById = new ConcurrentHashMap<>();
    public volatile W_2 currentActivity;
    public volatile ScreenInfo currentScreen;
    public volatile ScreenInfo previousScreen;
    public volatile ScreenInfo pendingScreen;
    public volatile boolean resumed;
    public volatile boolean paused;

    public ScreenService(MeasurementHost host) {
        super(host);
    }

    /** Restores the screen an activity saved (see the saved-state bundle) when it is created again. */
    public void handleActivityCreated(W_2 activity, Bundle savedState) {
        if (!((MeasurementHost) host).config.isScreenTrackingEnabled() || savedState == null) {
            return;
        }
        Bundle screen = savedState.getBundle("com.google.app_measurement.screen_service");
        if (screen == null) {
            return;
        }
        screensById.put(activity.a, new ScreenInfo(screen.getString("name"), screen.getString("referrer_name"), screen.getLong("id")));
    }

    /** The activity's screen; a new one, named after the activity class, on first use. */
    public ScreenInfo resolveScreen(W_2 activity) {
        ScreenInfo screen = screensById.get(activity.a);
        if (screen == null) {
            String className = activity.b;
            String name = className == null ? null : className.substring(className.lastIndexOf('.') + 1);
            screen = new ScreenInfo(name, null, random.nextLong());
            screensById.put(activity.a, screen);
        }
        return screen;
    }

    public void setCurrentScreen(String className, ScreenInfo screen, boolean manual) {
        synchronized (lock) {
            if (currentScreen != null) {
                previousScreen = currentScreen;
            }
            currentScreen = screen;
        }
    }
}
