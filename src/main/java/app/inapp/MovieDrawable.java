/*
 * Plays a Movie as a looping drawable, picking the frame from uptime since startTime modulo the
 * duration. Normally frames are drawn straight onto the target canvas. When alpha below 255 or a
 * colour filter is requested, frames are drawn into an off-screen bitmap and painted through a
 * shader-backed Paint that carries the alpha and filter. The bitmap and paint are released again
 * once alpha returns to 255 with no filter.
 */
package app.inapp;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A drawable to play an animated {@link Movie}.
 */
public final class MovieDrawable extends Drawable {
    /**
     * Playback start time in {@link SystemClock#uptimeMillis()}; not playing while zero.
     */
    public long startTime;

    /**
     * Paint drawing the off-screen frame, used while alpha or a color filter applies.
     */
    public Paint paint;

    /**
     * Bitmap for a currently displayed movie frame.
     */
    public Bitmap frameBitmap;

    /**
     * Canvas drawing into the frame bitmap.
     */
    public Canvas frameCanvas;

    /**
     * The movie.
     */
    public final Movie movie;

    /**
     * Duration of the movie in milliseconds.
     */
    public final int duration;

    public MovieDrawable(Movie movie) {
        this.movie = movie;
        // The duration is read once; a zero value freezes playback in draw.
        duration = movie.duration();
    }

    /**
     * Creates a {@link Bitmap} to draw the movie on an off-screen canvas, and a {@link Paint} for the canvas.
     */
    public final void prepareBitmap() {
        // Allocates only once, and only for a movie with positive width and height. Otherwise
        // paint stays null, and alpha and filter requests have no effect.
        if (frameBitmap == null) {
            Movie movie = this.movie;
            if (movie.width() > 0 && movie.height() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                this.frameCanvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader lets drawPaint render the frame bitmap; CLAMP repeats edge pixels
                // wherever the canvas clip extends past the movie's size.
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                this.paint = paint;
                this.frameBitmap = bitmap;
            }
        }
    }

    /**
     * Releases the off-screen bitmap when neither alpha nor a color filter is needed.
     */
    public final void releaseBitmap() {
        Paint paint = this.paint;
        // The off-screen resources are dropped only when alpha is fully opaque and no colour
        // filter remains; either one keeps them alive.
        if (paint != null && paint.getAlpha() == 255) {
            Paint paint2 = this.paint;
            ColorFilter colorFilter;
            if (paint2 != null) {
                colorFilter = paint2.getColorFilter();
            } else {
                colorFilter = null;
            }
            if (colorFilter == null) {
                this.frameCanvas = null;
                this.paint = null;
                this.frameBitmap = null;
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // For example, startTime 1000, uptime 3500 and duration 1000 give frame time 2500 % 1000 =
        // 500. The guard avoids a modulo by zero.
        if (startTime > 0L && duration > 0) {
            movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % duration));
        }
        Paint paint = this.paint;
        // A non-null paint means the off-screen path is active: the frame goes into the bitmap,
        // then drawPaint composites it with the paint's alpha and filter.
        if (paint != null) {
            movie.draw(this.frameCanvas, 0.0F, 0.0F);
            canvas.drawPaint(paint);
            return;
        }
        movie.draw(canvas, 0.0F, 0.0F);
    }

    @Override // android.graphics.drawable.Drawable
    public int getAlpha() {
        Paint paint = this.paint;
        if (paint != null) {
            return paint.getAlpha();
        }
        // Without the off-screen paint, alpha is whatever the base Drawable reports, since full
        // opacity needs no paint.
        return super.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public ColorFilter getColorFilter() {
        ColorFilter colorFilter;
        Paint paint = this.paint;
        if (paint != null && (colorFilter = paint.getColorFilter()) != null) {
            return colorFilter;
        }
        return super.getColorFilter();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override  // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        // Values of 255 or more set the paint if one exists and then try to release it.
        if (alpha >= 255) {
            Paint paint = this.paint;
            if (paint != null) {
                paint.setAlpha(alpha);
            }
            releaseBitmap();
            return;
        }

        // Lower alpha needs the off-screen path; a zero-size movie has no paint, so the value is
        // ignored.
        this.prepareBitmap();
        Paint paint = this.paint;
        if (paint == null) {
            return;
        }
        paint.setAlpha(alpha);
    }

    @Override  // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        // A non-null filter forces the off-screen path so the paint can apply it.
        if (colorFilter != null) {
            prepareBitmap();
            Paint paint = this.paint;
            if (paint == null) {
                return;
            }
            paint.setColorFilter(colorFilter);
            return;
        }

        // The filter is cleared before releaseBitmap, which frees the bitmap only when the filter
        // is null and alpha is 255.
        Paint paint = this.paint;
        if (paint != null) {
            paint.setColorFilter(null);
        }
        releaseBitmap();
    }
}
