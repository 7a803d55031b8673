/*
 * Runs block with a CollectingBlock that shares the cleaners list, then runs every registered
 * cleaner in order, also when block itself throws.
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
    var failure: Throwable? = null
    try {
        block(scope)
    } catch (th: Throwable) {
        failure = th
    }
    // Every cleaner runs; the first failure is rethrown with later ones attached as suppressed.
    for (cleaner in cleaners) {
        try {
            cleaner()
        } catch (th: Throwable) {
            failure?.addSuppressed(th) ?: run { failure = th }
        }
    }
    failure?.also { throw it }
}
