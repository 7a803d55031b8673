/*
 * Stand-in for a Media3/ExoPlayer library piece (MediaCodecVideoRenderer).
 * Only the members the calling code uses.
 */
package video;

import E0.m_2;
import android.content.Context;
import android.os.Handler;

import app.sdk.EdgeDimensions;
import app.sdk.Renderer;

public class VideoRenderer implements Renderer {
    public final Context context;
    public final m_2 drmSessionManager;
    public final Handler handler;
    public final EdgeDimensions eventListener;

    public VideoRenderer(Context context, m_2 drmSessionManager, Handler handler, EdgeDimensions eventListener) {
        this.context = context;
        this.drmSessionManager = drmSessionManager;
        this.handler = handler;
        this.eventListener = eventListener;
    }
}
