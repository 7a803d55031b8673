/*
 * Posted by BadgeLayout: type 0 after construction, type 1 after each size change. The non-zero
 * path rebuilds the message drawable for the new width before edges are recomputed and the view
 * snaps.
 */
package app.inapp

/**
 * Snaps the badge to its edge; for any [type] other than 0 the message size and the edges are recomputed first.
 */
class LayoutRunnable(
    private val owner: BadgeLayout,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> owner.snapToEdge(isRestore = true)
            else -> {
                (owner.draggableView as ExpandableInAppView).apply {
                    setupMessageDrawable(owner.viewWidth)
                }

                owner.updateEdges()
                owner.snapToEdge(isRestore = true)
            }
        }
    }
}
