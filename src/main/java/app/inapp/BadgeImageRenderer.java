/*
 * Holds sizing and drawing state for a badge image. prepareBitmap computes a centre-crop scale and
 * offsets that fit the source size into the target size. When a positive diameter is set, it also
 * allocates an ARGB bitmap with a canvas, a shader paint over that bitmap, and a transparent paint
 * carrying a shadow built from dimension resources. startAnimation, only while running is true,
 * resets a MovieDrawable's start time or, on API 28 and later, starts an AnimatedImageDrawable.
 */
package app.inapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

import callbacks.FrameCallback;
import core.Logger3;
import compat.AnimationHelper;

public final class BadgeImageRenderer {
    public boolean running;
    public int diameter;
    public int width;
    public int height;
    public int sourceWidth;
    public int sourceHeight;
    public float scale;
    public float offsetX;
    public float offsetY;
    public Drawable drawable;
    public Paint shadowPaint;
    public Paint imagePaint;
    public Bitmap bitmap;
    public Canvas canvas;
    public final FrameCallback frameCallback = new FrameCallback(this, 21);
    public WeakReference viewRef;

    public BadgeImageRenderer() {
    }

    public final void prepareBitmap(Context context) {
        // Any zero size resets scale and offsets to 0 and leaves the bitmap and paints as they
        // were.
        if (this.width == 0 || this.height == 0 || this.sourceWidth == 0 || this.sourceHeight == 0) {
            this.scale = 0.0f;
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            return;
        }
        // Taking the smaller source-to-target ratio makes the image cover the target on both axes.
        // For example, a 200x100 source into a 50x50 target gives ratios 4 and 2, so min is 2 and
        // scale is 0.5. The source then draws at 100x50 with offsetX -25 and offsetY 0.
        float min = Math.min(((float) this.sourceWidth) / ((float) this.width), ((float) this.sourceHeight) / ((float) this.height));
        this.scale = 1.0f / min;
        this.offsetX = (((float) this.width) - (((float) this.sourceWidth) * this.scale)) / 2.0f;
        this.offsetY = (((float) this.height) - (((float) this.sourceHeight) * this.scale)) / 2.0f;
        Logger3.logger.log("draw information: %f, %fx%f, %dx%d, %dx%d", Float.valueOf(this.scale), Float.valueOf(this.offsetX), Float.valueOf(this.offsetY), Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(this.sourceWidth), Integer.valueOf(this.sourceHeight));
        // A non-positive diameter stops after the scale math, so no bitmap, canvas or paints are
        // made.
        if (this.diameter <= 0) {
            return;
        }
        Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        // Only the three shadow dimensions are used; the other reads are discarded.
        context.getResources().getDimension(2131099732);
        context.getResources().getDimension(2131099731);
        context.getResources().getDimension(2131099741);
        float shadowRadius = context.getResources().getDimension(2131099802);
        float shadowDx = context.getResources().getDimension(2131099800);
        float shadowDy = context.getResources().getDimension(2131099801);
        context.getResources().getDimension(2131099753);
        context.getResources().getDimension(2131099752);
        context.getResources().getDimension(2131099754);
        context.getResources().getDimension(2131099776);
        context.getResources().getDimension(2131099774);
        this.canvas = new Canvas(createBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader samples the same bitmap the canvas draws into, so imagePaint paints whatever
        // was last rendered on canvas.
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.imagePaint = paint;
        Paint paint2 = new Paint();
        // Colour 0 makes the paint itself transparent, so only its shadow layer shows.
        paint2.setColor(0);
        paint2.setShadowLayer(shadowRadius, shadowDx, shadowDy, h0.b_2.a(context, 2131034183));
        this.shadowPaint = paint2;
        Logger3.logger.log("diameter: %d, %f, %f, %f", Integer.valueOf(this.diameter), Float.valueOf(shadowRadius), Float.valueOf(shadowDx), Float.valueOf(shadowDy));
        this.bitmap = createBitmap;
    }

    public final void startAnimation() {
        MovieDrawable movieDrawable = null;
        // Does nothing while running is false.
        if (this.running) {
            Drawable drawable2 = this.drawable;
            if (drawable2 instanceof MovieDrawable) {
                if (drawable2 instanceof MovieDrawable) {
                    movieDrawable = (MovieDrawable) drawable2;
                }
                if (movieDrawable != null) {
                    Logger3.logger.log("start: %d", movieDrawable.duration);
                    movieDrawable.startTime = SystemClock.uptimeMillis();
                }
            } else if (Build.VERSION.SDK_INT >= 28) {
                AnimatedImageDrawable animatedImageDrawable = null;
                if (drawable2 instanceof AnimatedImageDrawable) {
                    animatedImageDrawable = (AnimatedImageDrawable) drawable2;
                }
                if (animatedImageDrawable != null) {
                    AnimationHelper.prepare(animatedImageDrawable);
                    animatedImageDrawable.start();
                }
            }
        }
    }
}
