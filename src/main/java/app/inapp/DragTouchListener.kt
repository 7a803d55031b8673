/*
 * Turns touch events on the badge into dragging, edge snapping, deletion and closing. ACTION_DOWN
 * records the raw touch point and its offset to the view. A move beyond the system touch slop
 * marks a drag: it repositions the view within screen bounds, shows the delete button and flips
 * the badge side when its centre crosses mid-screen. ACTION_UP after a drag either reports a
 * delete action, if the badge lands near the delete button, or snaps to an edge. A touch with no
 * drag closes through the view's action listener.
 */
package app.inapp

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.bridge2.Analytics
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sqrt

internal class DragTouchListener(
    private val draggableView: InAppCampaignView,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The close listener serves as the host layout, whose offsets, bounds and delete button
        // are shared with snapToEdge.
        val layout = draggableView.secondaryListener as BadgeLayout

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggableView.touchX = event.rawX
                draggableView.touchY = event.rawY
                // Gives view position = raw touch + offset on later moves, e.g. view x 100 touched
                // at raw x 130 gives an offset of -30.
                layout.touchOffsetX = layout.draggableView.x - draggableView.touchX
                layout.touchOffsetY = layout.draggableView.y - draggableView.touchY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val slopDistance = ViewConfiguration.get(draggableView.context).scaledTouchSlop
                // Movement within the touch slop is not a drag, so small jitter during a tap still
                // closes on ACTION_UP.
                if (hypot(event.rawX - draggableView.touchX, event.rawY - draggableView.touchY) > slopDistance) {
                    draggableView.dragging = true

                    val viewWidth = layout.viewWidth
                    val viewHeight = layout.viewHeight
                    // The x bounds subtract the badge's offset inside the view, so the badge
                    // itself, not the view edge, stays at least a medium margin inside the screen.
                    val minX = -layout.draggableView.badgeView.x + layout.dimension.mediumMargin
                    val maxX = viewWidth - layout.dimension.smallMargin - layout.draggableView.badgeView.x - layout.dimension.mediumMargin
                    val minY = layout.dimension.mediumMargin
                    val maxY = viewHeight - layout.dimension.smallMargin - layout.dimension.mediumMargin

                    // coerceIn throws when its minimum exceeds its maximum. When the range is
                    // empty or a single point, the unclamped position is used and reported
                    // instead.
                    layout.draggableView.x = if (maxX > minX) {
                        (event.rawX + layout.touchOffsetX).coerceIn(minX, maxX)
                    } else {
                        layout.reportError()
                        event.rawX + layout.touchOffsetX
                    }

                    layout.draggableView.y = if (maxY > minY) {
                        (event.rawY + layout.touchOffsetY).coerceIn(minY, maxY)
                    } else {
                        layout.reportError()
                        event.rawY + layout.touchOffsetY
                    }

                    layout.deleteButton.visibility = View.VISIBLE
                    // Adds half of smallMargin as the badge's half-width. With width 1080, a
                    // centre of exactly 540 still counts as LEFT because the test is <= 0.5.
                    val avatarCenterX = layout.dimension.smallMargin / 2 + (layout.draggableView.badgeView.x + layout.draggableView.x)
                    val direction = if (avatarCenterX / viewWidth <= 0.5) SlideDirection.LEFT else SlideDirection.RIGHT
                    // Acts only when the side changes, flipping both the badge direction and the
                    // campaign's stored position so later layouts and snaps use the new side.
                    if (layout.direction != direction) {
                        when (layout.direction) {
                            SlideDirection.LEFT -> {
                                (layout.draggableView as ExpandableInAppView).setBadgeDirection(SlideDirection.RIGHT)
                                layout.campaign.badge?.let {
                                    it.align = "topRight"
                                }
                            }

                            SlideDirection.RIGHT -> {
                                (layout.draggableView as ExpandableInAppView).setBadgeDirection(SlideDirection.LEFT)
                                layout.campaign.badge?.let {
                                    it.align = "topLeft"
                                }
                            }
                        }
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (draggableView.dragging) {
                    draggableView.dragging = false

                    // These are the badge's top-left coordinates in the layout, compared with the
                    // delete button's top-left corner.
                    val badgeWidth = layout.draggableView.x + layout.draggableView.badgeView.x
                    val badgeHeight = layout.draggableView.y + layout.draggableView.badgeView.y

                    val deleteButtonX = layout.deleteButton.x
                    val deleteButtonY = layout.deleteButton.y

                    val distance = sqrt(
                        (badgeWidth - deleteButtonX).toDouble().pow(2) + (badgeHeight - deleteButtonY).toDouble().pow(2),
                    ).toInt()
                    // Closer than largeMargin counts as dropped on the delete button and reports
                    // action 3; otherwise it animates back to an edge. The button is hidden again
                    // either way.
                    if (distance < layout.dimension.largeMargin) {
                        Analytics.trackAction(layout.actionListener, null, 3)
                    } else {
                        layout.snapToEdge(false)
                    }
                    layout.deleteButton.visibility = View.GONE
                    return true
                }
                // No drag took place, so the touch is treated as a tap: close is reported and the
                // event is not consumed.
                draggableView.actionListener.onClose()
                return false
            }
        }
        return false
    }
}
