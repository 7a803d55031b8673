// Stand-in for Play services measurement: the measurement log (zzeu) with its level channels; the
// monitor and local channels write at the same level as the plain one.
package app.measure;

import android.util.Log;

public class MeasurementLog {
    public final LogChannel verbose;
    public final LogChannel debug;
    public final LogChannel info;
    public final LogChannel warn;
    public final LogChannel warnLocal;
    public final LogChannel warnMonitor;
    public final LogChannel error;
    public final LogChannel errorLocal;
    public final LogChannel errorMonitor;

    public MeasurementLog(String tag) {
        verbose = new LogChannel(Log.VERBOSE, tag);
        debug = new LogChannel(Log.DEBUG, tag);
        info = new LogChannel(Log.INFO, tag);
        warn = new LogChannel(Log.WARN, tag);
        warnLocal = new LogChannel(Log.WARN, tag);
        warnMonitor = new LogChannel(Log.WARN, tag);
        error = new LogChannel(Log.ERROR, tag);
        errorLocal = new LogChannel(Log.ERROR, tag);
        errorMonitor = new LogChannel(Log.ERROR, tag);
    }
}
