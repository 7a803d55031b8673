/*
 * Stand-in for an AndroidX DataStore interface (the suspending block run with a CollectingBlock;
 * readable name).
 */
package app.storage

fun interface SuspendBlock {
    suspend operator fun invoke(scope: CollectingBlock)
}
