/*
 * Stand-in for a Media3/ExoPlayer library class (SynchronousMediaCodecAdapter; renamed Media3
 * internal): the handle around a configured and started MediaCodec.
 */
package i;

import android.media.MediaCodec;

import i1.CodecHandle;

public class EventArgs implements CodecHandle {
    public final MediaCodec codec;

    public EventArgs(MediaCodec codec) {
        this.codec = codec;
    }
}
