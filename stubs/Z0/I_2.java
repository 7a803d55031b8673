/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlayerImpl).
 * Only the members the calling code uses.
 */
package Z0;

import S0.T_2;
import a1.c_2;

import java.util.ArrayList;

public class I_2 {
    public int O0;
    public int P0;
    public boolean Q0;
    public final T_2 Y = new T_2();
    public final ArrayList Z = new ArrayList<>();
    public e0_2 o1;
    public int p1_3;
    public long q1;
    public c_2 B0;
    public boolean playWhenReady;
    public int playerCommand;
    public int playWhenReadyChangeReason;

    /** Takes the new playback info. */
    public void U1(e0_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        this.o1 = playbackInfo;
    }

    /** Updates play-when-ready after an audio focus command. */
    public void T1(int playerCommand, int reason, boolean playWhenReady) {
        this.playerCommand = playerCommand;
        this.playWhenReadyChangeReason = reason;
        this.playWhenReady = playWhenReady;
    }

    public boolean y1() {
        return playWhenReady;
    }
}
