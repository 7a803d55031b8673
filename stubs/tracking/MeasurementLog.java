// Stand-in for Play services measurement: the measurement log (zzeu) channels the screen tracking uses.
package tracking;

import android.util.Log;
import app.measure.LogChannel;

public class MeasurementLog {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "FA");
    public final LogChannel error = new LogChannel(Log.ERROR, "FA");
}
