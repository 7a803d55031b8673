/*
 * Holds the process-wide preference CompositeBridge created at start (MinevelContentProvider).
 */
package registry

import app.bridge.CompositeBridge

object BridgeRegistry {
    @JvmStatic
    var compositeBridge: CompositeBridge? = null
}
