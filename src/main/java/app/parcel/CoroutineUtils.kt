/*
 * Runs block with a CollectingBlock that shares the cleaners list, then runs every registered
 * cleaner in order. If block itself throws, the loop is never reached and no cleaner runs.
 */
package app.parcel

import app.storage.CollectingBlock
import app.storage.SuspendBlock

suspend fun runAllCollectingErrors(
    drawableSource: List<*>,
    block: SuspendBlock,
) {
    val cleaners = mutableListOf<suspend () -> Unit>()
    val scope = CollectingBlock(drawableSource, cleaners)
    block(scope)
    // Every cleaner runs; the first failure is rethrown with later ones attached as suppressed.
    var failure: Throwable? = null
    for (cleaner in cleaners) {
        try {
            cleaner()
        } catch (th: Throwable) {
            failure?.addSuppressed(th) ?: run { failure = th }
        }
    }
    failure?.also { throw it }
}
