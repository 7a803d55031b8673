/*
 * Stand-in for a Media3/ExoPlayer library class (MediaCodecAudioRenderer; readable name). The
 * decoding engine is not rebuilt: it keeps what it was built with.
 */
package audio;

import android.content.Context;
import android.os.Handler;

import app.sdk.EdgeDimensions;
import app.sdk.Renderer;

public class AudioRenderer implements Renderer {
    public final Context context;
    public final E0.m_2 codecSelector;
    public final Handler eventHandler;
    public final EdgeDimensions eventListener;
    public final AudioRendererFactory audioSink;

    public AudioRenderer(Context context, E0.m_2 codecSelector, Handler eventHandler,
            EdgeDimensions eventListener, AudioRendererFactory audioSink) {
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioSink = audioSink;
    }
}
