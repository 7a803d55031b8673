/*
 * Draws a bitmap as a circle of fixed diameter, with an optional soft shadow. The constructor
 * crops the source to a centered square, scales it to the diameter and puts it in a clamped
 * BitmapShader on imagePaint. draw then fills the current bounds with an oval through that paint,
 * so the image shows only inside the oval. When bordered is set, a transparent oval with a shadow
 * layer is drawn first to supply the shadow. onBoundsChange must run before draw, because bounds
 * starts empty.
 */
package app.inapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.compat.ColorCompat;

public final class CircularImageDrawable extends Drawable {
    /**
     * Side length in pixels of the scaled bitmap, also reported as the intrinsic width and height.
     */
    public final int diameter;
    public final boolean bordered;
    public final Paint imagePaint;
    public final Paint borderPaint;
    /**
     * The oval is drawn into this rectangle, which is copied from the bounds passed to
     * onBoundsChange and stays empty until then.
     */
    public final RectF bounds;

    public CircularImageDrawable(Context context, Bitmap bitmap, int diameter, boolean bordered) {
        this.diameter = diameter;
        this.bordered = bordered;

        imagePaint = new Paint();
        borderPaint = new Paint();
        bounds = new RectF();

        // looked up but not used here
        context.getResources().getDimension(2131099732);
        context.getResources().getDimension(2131099731);
        context.getResources().getDimension(2131099741);

        // The shadow radius and offsets come from dimension resources, so they are already in
        // pixels for the current screen density.
        float shadowRadius = context.getResources()
                .getDimension(2131099802);
        float shadowDx = context.getResources()
                .getDimension(2131099800);
        float shadowDy = context.getResources()
                .getDimension(2131099801);

        // looked up but not used here
        context.getResources().getDimension(2131099753);
        context.getResources().getDimension(2131099752);
        context.getResources().getDimension(2131099754);
        context.getResources().getDimension(2131099776);
        context.getResources().getDimension(2131099774);

        int shadowColor = ColorCompat.getColor(context, 2131034183);

        // crop to center
        int squaredWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = (bitmap.getWidth() - squaredWidth) / 2;
        int y = (bitmap.getHeight() - squaredWidth) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, x, y, squaredWidth, squaredWidth);
        // The shader has no local matrix, so this diameter-sized bitmap is anchored at the canvas
        // origin, and outside it CLAMP repeats the edge pixels.
        bitmap = Bitmap.createScaledBitmap(squaredBitmap, diameter, diameter, true);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setShader(shader);

        // When bordered is false, borderPaint keeps its defaults and draw never uses it.
        if (bordered) {
            // transparent oval that only casts the shadow
            borderPaint.setColor(android.graphics.Color.TRANSPARENT);
            borderPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the oval are left untouched.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow oval is drawn first so the image oval covers it, leaving only the shadow that
        // spills past the edge visible.
        if (bordered) {
            canvas.drawOval(bounds, borderPaint);
        }
        canvas.drawOval(bounds, imagePaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidation is skipped when the alpha is unchanged. Only the image paint takes the
        // alpha, so the shadow keeps its full strength.
        if (imagePaint.getAlpha() != alpha) {
            imagePaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        imagePaint.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        imagePaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        imagePaint.setFilterBitmap(filter);
        invalidateSelf();
    }

}
