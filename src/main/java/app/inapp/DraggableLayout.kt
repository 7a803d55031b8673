/*
 * Holds the state shared between a draggable badge view and its touch handling: the touch offset,
 * the left and right resting x positions, the screen size and a hidden delete button at the bottom
 * centre. Subclasses supply draggableView, which must be an ExpandableInAppView because snapToEdge
 * casts it. snapToEdge moves that view to the x for its direction and keeps y between a top and
 * bottom limit, either at once or with a 200 ms animation. reportError sends a small JSON
 * diagnostic when drag bounds collapse.
 */
package app.inapp

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import campaign.CampaignListener
import campaign.SettingsProvider
import compat.DrawableUtil
import core.Logger3.logger as Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * DraggableLayout layout the drag button on the host view.
 */
abstract class DraggableLayout(
    context: Context,
    val actionListener: CampaignListener,
) : RelativeLayout(context) {
    /**
     * Set on ACTION_DOWN to the view position minus the raw touch point; later raw coordinates
     * plus this offset keep the grabbed point under the finger.
     */
    var touchOffsetX = 0f
    var touchOffsetY = 0f

    /**
     * Resting translationX for each direction; both start at 0 until a subclass computes them, as
     * BadgeLayout.updateEdges does.
     */
    var leftEdgeX = 0f
    var rightEdgeX = 0f

    val deleteButton = DeleteButton(context).apply {
        val smallSize = context.resources.getDimension(R.dimen.delete_button_size_small)
        val smallMargin = context.resources.getDimension(R.dimen.delete_button_bottom_margin_small)
        val largeSize = context.resources.getDimension(R.dimen.delete_button_size_large)
        val smallStroke = context.resources.getDimension(R.dimen.delete_button_stroke_width_small)
        val largeStroke = context.resources.getDimension(R.dimen.delete_button_stroke_width_large)
        val smallPadding = context.resources.getDimension(R.dimen.delete_button_padding_small)
        val buttonSize = context.resources.getDimension(R.dimen.delete_button_size).toInt()
        val buttonMargin = context.resources.getDimension(R.dimen.delete_button_bottom_margin).toInt()
        val buttonStroke = context.resources.getDimension(R.dimen.delete_button_stroke_width)
        val buttonPadding = context.resources.getDimension(R.dimen.delete_button_padding)
        val buttonIconPadding = context.resources.getDimension(R.dimen.delete_button_icon_padding)

        val params = LayoutParams(buttonSize, buttonSize).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
            bottomMargin = buttonMargin
        }

        setImageDrawable(DrawableUtil.getDrawable(context, R.drawable.drawable_delete))

        layoutParams = params
        visibility = View.GONE
    }

    abstract val draggableView: InAppCampaignView

    val direction: SlideDirection
        get() = draggableView.direction

    /**
     * Start as the full display size; a subclass may replace them with the laid-out size.
     */
    var viewHeight = resources.displayMetrics.heightPixels
    var viewWidth = resources.displayMetrics.widthPixels

    val dimension = InAppDimensions(context)

    fun snapToEdge(isRestore: Boolean) {
        // Skips while a drag is in progress, so a snap never fights the finger-driven position.
        if (draggableView.dragging) {
            return
        }

        val endX = when (direction) {
            SlideDirection.LEFT -> {
                leftEdgeX
            }

            SlideDirection.RIGHT -> {
                rightEdgeX
            }
        }

        val viewHeight = viewHeight
        val viewMargins = dimension
        val topEdgeY = viewMargins.mediumMargin
        val userExpanded = (draggableView as ExpandableInAppView).expanded
        // Expanded content counts as full-screen when it is at least the screen height minus a
        // medium margin top and bottom, e.g. viewHeight 2000 and mediumMargin 40 need a height of
        // 1920 or more.
        val isFullScreenExpanded = userExpanded && draggableView.height >= viewHeight - viewMargins.mediumMargin * 2
        // Full-screen content is pinned to the top margin, and other expanded content keeps its
        // bottom a medium margin above the screen bottom. A collapsed badge uses the same lower
        // limit as the drag range in DragTouchListener.
        val bottomEdgeY = if (isFullScreenExpanded) {
            viewMargins.mediumMargin
        } else if (userExpanded) {
            viewHeight - draggableView.height - viewMargins.mediumMargin
        } else {
            viewHeight - viewMargins.smallMargin - viewMargins.mediumMargin
        }

        // Clamps y into the top and bottom limits, e.g. y 1950 with bottomEdgeY 1880 becomes 1880.
        // When full-screen, both limits equal mediumMargin, so y always ends there.
        val maxY = if (draggableView.y > bottomEdgeY) {
            bottomEdgeY
        } else if (draggableView.y < topEdgeY) {
            topEdgeY
        } else {
            draggableView.y
        }

        // Restore sets the position instantly, as used after layout; otherwise the move is
        // animated.
        if (isRestore) {
            draggableView.apply {
                translationX = endX
                translationY = maxY
            }
        } else {
            draggableView.animate().apply {
                translationX(endX)
                translationY(maxY)
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()

                start()
            }
        }
    }

    /**
     * Reports a coerceIn() error of DraggableLayout through the SDK.
     */
    fun reportError() {
        // A JSONException from put is only logged, so reporting never throws into the touch
        // handler.
        try {
            val error = JSONObject()
            error.put("cause", "coerceIn")
            error.put("filename", "DraggableLayout")
            error.put("density", Resources.getSystem().displayMetrics.density)
            SettingsProvider.getInstance(context).trackException(error)
        } catch (e: JSONException) {
            Logger.logStackTrace(e)
        }
    }
}
