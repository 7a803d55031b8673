/*
 * Next frame of an animated badge: invalidates the view the renderer draws into. GifView schedules
 * it about 30 ms ahead while an animation runs.
 */
package callbacks;

import android.view.View;

import app.inapp.BadgeImageRenderer;

public final class FrameCallback implements Runnable {
    public final BadgeImageRenderer renderer;
    public final int kind;

    public FrameCallback(BadgeImageRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = renderer.viewRef != null ? (View) renderer.viewRef.get() : null;
        if (view != null) {
            view.invalidate();
        }
    }
}
