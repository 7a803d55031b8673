/*
 * Stand-in for a Media3/ExoPlayer library class (codec adapter factory / selector shared by the
 * video and audio renderers; renamed Media3 internal). Keeps what it was built with.
 */
package E0;

import android.content.Context;

public class m_2 {
    public final Context context;
    public final boolean flag;

    public m_2(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
