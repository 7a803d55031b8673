/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Chunk: a load of one data spec from a data source).
 * Only the members the calling code uses.
 */
package q1;

import S0.r_2;
import X0.h_2;
import X0.k_2;

import java.io.IOException;

public abstract class e_2 {
    public final h_2 b;
    public final k_2 i;
    public final int trackType;
    public final r_2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;

    public e_2(h_2 dataSpec, k_2 dataSource, int trackType, r_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.b = dataSpec;
        this.i = dataSource;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /** Loads. */
    public abstract void b() throws IOException;

    /** Cancels the load. */
    public abstract void h();
}
