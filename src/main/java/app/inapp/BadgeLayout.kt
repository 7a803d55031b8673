/*
 * Hosts the draggable ExpandableInAppView and the delete button for one campaign, and acts as that
 * view's CampaignListener. Errors and events go straight to the outer action listener, while close
 * collapses messages or forwards the close, depending on layout type. Edges are recomputed from
 * the message width when the size changes, and posted LayoutRunnables snap after layout so
 * measured sizes are used. On API 35 and above without legacyInsets, an insets listener is
 * attached to and removed from the window.
 */
package app.inapp

import android.content.Context
import android.os.Build
import app.bridge2.CampaignDisplay
import campaign.CampaignError
import campaign.CampaignListener
import model.Campaign
import support.CampaignException
import core.Logger3.logger as Logger
import java.util.LinkedHashMap

/**
 * BadgeLayout is the host container of the draggable badge.
 * Errors and events are passed on to the action listener.
 * See DragTouchListener for how the badge view responds to dragging.
 */
class BadgeLayout @Throws(CampaignException::class) constructor(
    context: Context,
    val campaign: Campaign,
    actionListener: CampaignListener,
    animated: Boolean,
    val legacyInsets: Boolean,
) : DraggableLayout(context, actionListener),
    CampaignListener {
    private val layoutType = campaign.type

    override val draggableView: InAppCampaignView

    private val insetsListener = InsetsListener(this, context, 0)

    init {
        // A missing badge and an unknown position both default to LEFT.
        val badgeDirection = if (campaign.badge == null) {
            SlideDirection.LEFT
        } else {
            when (campaign.badge?.align) {
                "topLeft" -> SlideDirection.LEFT
                "topRight" -> SlideDirection.RIGHT
                else -> SlideDirection.LEFT
            }
        }
        draggableView = ExpandableInAppView(context, campaign, badgeDirection, this, this)
        draggableView.run {
            // Starts at the campaign's top margin; the first snap later clamps it into range.
            translationY = campaign.margin.toFloat()
            // Edges depend on the view's message width, so they are computed only after
            // draggableView is assigned.
            this@BadgeLayout.updateEdges()
        }

        clipChildren = false
        // The delete button is added first, so the badge draws above it.
        addView(deleteButton)
        addView(draggableView)

        if (layoutType == 1 && campaign.displayImmediately) {
            (draggableView as ExpandableInAppView).updateMessages(animated, false)
        }

        // snap to the edge once laid out
        post(LayoutRunnable(this, 0))
    }

    /**
     * Current y of the badge view in pixels, truncated to an int.
     */
    val topMargin: Int
        get() = draggableView.y.toInt()

    /**
     * From API 35 on, unless [legacyInsets] is set, listens for controllable insets changes of the root view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !legacyInsets) {
            rootView
                ?.windowInsetsController
                ?.addOnControllableInsetsChangedListener(insetsListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !legacyInsets) {
            rootView
                ?.windowInsetsController
                ?.removeOnControllableInsetsChangedListener(insetsListener)
        }
    }

    val expanded: Boolean
        get() = (draggableView as ExpandableInAppView).expanded

    fun updateEdges() {
        val draggableView = draggableView as ExpandableInAppView
        // With messageWidth 600, iconWidth 100, mediumMargin 40 and smallMargin 60, leftEdgeX is
        // -600-100+40 = -660. With viewWidth 1080, rightEdgeX is 1080-40-60-600-100 = 280.
        leftEdgeX = -draggableView.messageWidth - dimension.iconWidth + dimension.mediumMargin
        rightEdgeX = viewWidth - dimension.mediumMargin - dimension.smallMargin - draggableView.messageWidth - dimension.iconWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        Logger.logI("onSizeChanged: %dx%d -> %dx%d", oldw, oldh, w, h)

        // Replaces the display size with the laid-out size and posts a LayoutRunnable, so the
        // re-layout runs after the current layout pass.
        viewWidth = w
        viewHeight = h

        post(LayoutRunnable(this, 1))
    }

    override fun onError(error: CampaignError, data: LinkedHashMap<*, *>?) {
        actionListener.onError(error, data)
    }

    override fun onClose() {
        // For layout type 1, closing expanded content triggers collapse handling only when both
        // the campaign and its badge ask for it, then updates the messages. Other types forward
        // the close. In every case the badge animates back to its edge.
        if (layoutType == 1) {
            if ((draggableView as ExpandableInAppView).expanded) {
                val badge = campaign.badge
                if (badge != null && campaign.notifyOnCollapse && badge.asDeepLink) {
                    CampaignDisplay.handleCollapse(context, campaign)
                }
            }
            (draggableView as ExpandableInAppView).updateMessages(true, false)
        } else {
            actionListener.onClose()
        }
        snapToEdge(isRestore = false)
    }

    override fun onEvent(data: CampaignException) {
        actionListener.onEvent(data)
    }
}
