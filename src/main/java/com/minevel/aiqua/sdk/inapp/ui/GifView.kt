/*
 * Draws an animated image held in a BadgeImageRenderer state object, and starts or stops its
 * animation as the view's attachment, visibility, screen state and size change. Every lifecycle
 * callback ends in updateAnimation, which runs the animation only while all of its conditions
 * hold. onDraw draws either straight onto the view canvas or, when a diameter is set, into the
 * state's off-screen bitmap and then as two circles with the state's paints. While running, it
 * reschedules the next frame about 30 ms ahead.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import app.inapp.BadgeImageRenderer
import app.inapp.MovieDrawable
import core.Logger3.logger

@Suppress("unused")
public class GifView(context: Context, attrs: AttributeSet?) : View(context, attrs, DEFAULT_FLAG) {

    /**
     * Set by callers. While it is null, the view draws nothing and updateAnimation has nothing to
     * start or stop.
     */
    @JvmField
    public var gifState: BadgeImageRenderer? = null
    public var attached: Boolean = false
    /**
     * Starts as on, so a view attached before any screen-state callback can still animate.
     */
    public var screenState: Int = SCREEN_STATE_ON

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawables pass an absolute uptime, so it is turned into a delay from now; when = now +
        // 30 posts with a 30 ms delay.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // Any redraw request from any drawable invalidates the whole view.
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set before updateAnimation runs because that method reads it.
        attached = true
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        updateAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val s = gifState ?: return
        val drawable = s.drawable ?: return
        // A zero scale would draw nothing, so drawing is skipped entirely.
        if (s.scale == 0.0f) {
            return
        }

        // In circular mode the frame is rendered into the shared off-screen bitmap first and then
        // drawn onto the view through the paints.
        if (s.diameter > 0) {
            val bm = s.bitmap ?: return
            val c = s.canvas ?: return
            val imagePaint = s.imagePaint ?: return
            val shadowPaint = s.shadowPaint ?: return
            // Clearing the bitmap on every frame keeps the previous frame's pixels from showing
            // through transparent areas.
            bm.eraseColor(Color.TRANSPARENT)
            // save and restore keep the translate and scale from building up across frames on the
            // reused canvas.
            c.save()
            s.run {
                c.translate(offsetX, offsetY)
                c.scale(scale, scale)
            }
            drawable.draw(c)
            c.restore()
            // The shadow circle is drawn first so the image circle paints over it. Both are
            // centred in the state's width and height, with a radius of half the diameter.
            canvas.drawCircle(s.width / 2.0f, s.height / 2.0f, s.diameter / 2.0f, shadowPaint)
            canvas.drawCircle(s.width / 2.0f, s.height / 2.0f, s.diameter / 2.0f, imagePaint)
        } else {
            canvas.save()
            s.run {
                canvas.translate(offsetX, offsetY)
                canvas.scale(scale, scale)
            }
            drawable.draw(canvas)
            canvas.restore()
        }

        // Only movie or animated-image drawables are rescheduled, so static images are not
        // redrawn. Unscheduling first keeps the same callback from being queued twice.
        if (s.running) {
            val movieDrawable = (drawable is MovieDrawable) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable is AnimatedImageDrawable)
            if (movieDrawable) {
                val frameCallback = s.frameCallback
                (s.viewRef?.get() as Drawable.Callback?)?.unscheduleDrawable(drawable, frameCallback)
                (s.viewRef?.get() as Drawable.Callback?)?.scheduleDrawable(
                    drawable, frameCallback, SystemClock.uptimeMillis() + 30L
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        gifState?.let { s ->
            val w = r - l
            val h = b - t
            val ow = s.width
            val oh = s.height
            // Only a real size change rebuilds the bitmap. For example, 200x100 -> 200x100 skips
            // prepareBitmap, while 200x100 -> 300x100 stores the new size and then calls it.
            if (ow != w || oh != h) {
                logger.log("size changed: %dx%d -> %dx%d", ow, oh, w, h)
                s.width = w
                s.height = h
                s.prepareBitmap(context)
            }
        }
        // This runs even when the size is unchanged, because the first non-zero layout can be what
        // allows the animation to start.
        updateAnimation()
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        this.screenState = screenState
        updateAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateAnimation()
    }

    public fun updateAnimation() {
        // All six conditions must hold. Any one failing (detached, screen off, hidden, window
        // hidden, zero width or zero height) takes the stop branch.
        if (attached && screenState == SCREEN_STATE_ON && visibility == VISIBLE
            && windowVisibility == VISIBLE && width > 0 && height > 0
        ) {
            gifState?.let { s ->
                if (!s.running) {
                    logger.log("start")
                    s.running = true
                    s.startAnimation()
                }
            }
            // Every call that passes the checks invalidates the view, even when the animation is
            // already running, so the next frame gets drawn.
            postInvalidateOnAnimation()
        } else {
            gifState?.let { s ->
                if (s.running) {
                    logger.log("stop")
                    s.running = false
                    val drawable = s.drawable
                    if (drawable is MovieDrawable) {
                        logger.log("stop")
                        // A MovieDrawable gets no stop call; its startTime is reset to 0 instead.
                        drawable.startTime = 0L
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (drawable is AnimatedImageDrawable) {
                            drawable.stop()
                        }
                    }
                }
            }
        }
    }

    public companion object {
        public const val DEFAULT_FLAG: Int = 0
    }
}
