/*
 * Draws a caption inside a rounded, shadowed bubble with a triangular arrow on its left or right
 * edge. The constructor does all the work: it styles the text, sizes the drawable to the text up
 * to a maximum width, wraps the text into a StaticLayout and builds the arrow path, mirrored for
 * non-left directions. draw then shrinks the bounds by the arrow width on the arrow side and
 * paints the bubble, the arrow, a border pass and the translated text.
 */
package app.inapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * A drawable for a speech bubble with an arrow tip.
 */
public final class SpeechBubbleDrawable extends Drawable {
    /**
     * Selects the arrow side: LEFT keeps the arrow at x 0; any other value mirrors it to the right
     * edge, but draw accepts only LEFT and RIGHT.
     */
    public final SlideDirection direction;
    public final Paint arrowFillPaint;
    public final Path arrowPath;
    /**
     * Fills the bubble with a shadow and is the only paint affected by setAlpha, setColorFilter,
     * setDither and setFilterBitmap.
     */
    public final Paint bubblePaint;
    /**
     * Same colour as the bubble but without a shadow; it is drawn last over the bubble, covering
     * the arrow's shadow where the two overlap.
     */
    public final Paint borderPaint;
    /**
     * Follows the drawable's bounds through onBoundsChange; draw reads it, so it is empty until
     * bounds are set.
     */
    public final RectF bounds;
    public final float padding;
    public final float cornerRadius;
    /**
     * Horizontal space reserved for the arrow beside the bubble, both in the width calculation and
     * when draw insets the rectangle.
     */
    public final float arrowWidth;
    /**
     * The wanted width, capped at maxWidth; the text wrap width is derived from it.
     */
    public final int intrinsicWidth;
    public final StaticLayout textLayout;
    public final int intrinsicHeight;

    /**
     * Initializes a drawable for a speech bubble with an arrow tip.
     *
     * @param context Current {@link Context}.
     */
    public SpeechBubbleDrawable(Context context, String text, float maxWidth, SlideDirection direction) {
        this.direction = direction;
        TextPaint textPaint = new TextPaint();
        // arrow
        this.arrowFillPaint = new Paint();
        this.arrowPath = new Path();
        // bubble
        bubblePaint = new Paint();
        borderPaint = new Paint();
        this.bounds = new RectF();

        // retrieve resource dimensions and colors
        float dimen_arrow_height = context.getResources().getDimension(2131099732);
        context.getResources().getDimension(2131099731);
        context.getResources().getDimension(2131099741);
        float dimen_shadow_radius = context.getResources().getDimension(2131099802);
        float dimen_shadow_x = context.getResources().getDimension(2131099800);
        float dimen_shadow_y = context.getResources().getDimension(2131099801);
        context.getResources().getDimension(2131099753);
        context.getResources().getDimension(2131099752);
        context.getResources().getDimension(2131099754);
        context.getResources().getDimension(2131099776);
        context.getResources().getDimension(2131099774);
        padding = context.getResources().getDimension(2131099775);
        cornerRadius = context.getResources().getDimension(2131099773);
        float dimen_arrow_length = context.getResources().getDimension(2131099772);
        arrowWidth = context.getResources().getDimension(2131099771);
        float dimen_caption_text = context.getResources().getDimension(2131099777);
        int color_caption_text = h0.b_2.a(context, 2131034198);
        int color_bubble = h0.b_2.a(context, 2131034197);
        int color_shadow = h0.b_2.a(context, 2131034183);

        textPaint.setAntiAlias(true);
        textPaint.setColor(color_caption_text);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dimen_caption_text);
        float captionWidth = textPaint.measureText(text);
        float two = 2;
        float captionMaxWidth = two * padding + captionWidth + arrowWidth;
        // For example, padding 10, arrowWidth 8 and text 100 wide give 128; with maxWidth 120 the
        // drawable is 120 wide, and the text wraps at 120 - 8 - 20 = 92.
        intrinsicWidth = captionMaxWidth <= maxWidth ? (int) captionMaxWidth : (int) maxWidth;

        // arrow tip points: the tip, then the two points on the bubble edge
        Pair[] arrowPoints = new Pair[3];
        int doublePadding;
        // The wrap width is computed from the capped width minus the arrow and both paddings.
        // Padding is cast to int before doubling, so a padding of 10.6 counts as 20, not 21.
        textLayout = new StaticLayout(text, textPaint, intrinsicWidth - (int) arrowWidth - (doublePadding = (int) padding * 2), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Height is the wrapped text height plus the top and bottom padding, with nothing added
        // for the arrow.
        intrinsicHeight = textLayout.getHeight() + doublePadding;
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(color_bubble);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setDither(true);
        bubblePaint.setColor(color_bubble);
        // Both the bubble and the arrow carry the same shadow; the border paint has none.
        bubblePaint.setShadowLayer(dimen_shadow_radius, dimen_shadow_x, dimen_shadow_y, color_shadow);
        Paint arrowFillPaint = this.arrowFillPaint;
        arrowFillPaint.setStrokeWidth(4.0F);
        arrowFillPaint.setColor(color_bubble);
        arrowFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowFillPaint.setAntiAlias(true);
        arrowFillPaint.setShadowLayer(dimen_shadow_radius, dimen_shadow_x, dimen_shadow_y, color_shadow);
        // The arrow is centred at half the arrow-height dimension, limited to half the drawable's
        // height. For example, height 60 and arrow height 24 give y 12; with arrow length 10 the
        // points are (0,12), (10,7) and (10,17).
        float heightHalf = Math.min(intrinsicHeight / two, dimen_arrow_height / two);
        arrowPoints[0] = new Pair(0.0F, heightHalf);
        float arrowHalf = dimen_arrow_length / two;
        arrowPoints[1] = new Pair(dimen_arrow_length, heightHalf - arrowHalf);
        arrowPoints[2] = new Pair(dimen_arrow_length, arrowHalf + heightHalf);
        int i = 0;
        // Mirroring replaces each x with intrinsicWidth - x, so with width 120 the example points
        // become (120,12), (110,7) and (110,17).
        if (direction != SlideDirection.LEFT) {
            // mirror the arrow to the right edge
            ArrayList mirrored = new ArrayList<>();
            for (int i2 = 0; i2 < 3; i2++) {
                Pair point = arrowPoints[i2];
                mirrored.add(new Pair(Float.valueOf(intrinsicWidth - ((Number) point.getFirst()).floatValue()), point.getSecond()));
            }
            arrowPoints = (Pair[]) mirrored.toArray(new Pair[0]);
        }
        // The path starts at the third point and draws lines through all three before closing,
        // giving a single filled triangle.
        Path.FillType fillType = Path.FillType.EVEN_ODD;
        Path path = this.arrowPath;
        path.setFillType(fillType);
        path.moveTo(((Number) arrowPoints[2].getFirst()).floatValue(), ((Number) arrowPoints[2].getSecond()).floatValue());
        for (; i < 3; i++) {
            path.lineTo(((Number) arrowPoints[i].getFirst()).floatValue(), ((Number) arrowPoints[i].getSecond()).floatValue());
        }
        path.close();
    }

    @Override  // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        SlideDirection direction = this.direction;
        RectF contentBounds = this.bounds;
        float hPadding = this.arrowWidth;
        RectF contentBounds2;
        switch (direction) {
            case LEFT:
                // The bubble rectangle gives up arrowWidth on the side where the arrow sits, so
                // the arrow stands outside the rounded body.
                contentBounds2 = new RectF(contentBounds.left + hPadding, contentBounds.top, contentBounds.right, contentBounds.bottom);
                break;

            case RIGHT:
                contentBounds2 = new RectF(contentBounds.left, contentBounds.top, contentBounds.right - hPadding, contentBounds.bottom);
                break;

            default:
                // Any direction other than LEFT or RIGHT throws here and again at the text offset.
                throw new NoWhenBranchMatchedException();
        }
        Paint bubblePaint = this.bubblePaint;
        float cornerRadius = this.cornerRadius;
        // The order is bubble with shadow, then arrow, then the shadowless border fill over the
        // body.
        canvas.drawRoundRect(contentBounds2, cornerRadius, cornerRadius, bubblePaint);
        canvas.drawPath(this.arrowPath, this.arrowFillPaint);
        canvas.drawRoundRect(contentBounds2, cornerRadius, cornerRadius, this.borderPaint);
        canvas.save();
        float padding = this.padding;
        float textLeft;
        switch (direction) {
            case LEFT:
                // The text offset is applied relative to the canvas origin, not to bounds.left;
                // padding is added on top of the arrow's reserved width on the left side only.
                textLeft = hPadding + padding;
                break;

            case RIGHT:
                textLeft = padding;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        canvas.translate(textLeft, padding);
        this.textLayout.draw(canvas);
        canvas.restore();
    }

    @Override  // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override  // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override  // android.graphics.drawable.Drawable
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override  // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The bounds are copied into the drawable's own rectangle, so later changes to the
        // caller's Rect have no effect.
        bounds.set(rect);
    }

    @Override  // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        Paint paint = bubblePaint;
        // Alpha changes only the bubble paint; the arrow, border and text keep their own alpha. An
        // unchanged value skips the redraw.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        bubblePaint.setColorFilter(colorFilter);
    }

    @Override  // android.graphics.drawable.Drawable
    public void setDither(boolean dither) {
        bubblePaint.setDither(dither);
        this.invalidateSelf();
    }

    @Override  // android.graphics.drawable.Drawable
    public void setFilterBitmap(boolean filter) {
        bubblePaint.setFilterBitmap(filter);
        this.invalidateSelf();
    }

}
