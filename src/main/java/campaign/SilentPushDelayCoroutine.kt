/*
 * Waits before fetching user details, then calls fetchUserDetails with both flags when a
 * coordinator was given; with a null coordinator the run only waits.
 */
package campaign

import core.Logger3
import com.minevel.aiqua.sdk.SilentPushEventJobService
import kotlinx.coroutines.CoroutineScope

 class SilentPushDelayCoroutine(
    private val service: SilentPushEventJobService,
    private val sdkInstance: SettingsProvider?,
    private val enableFirst: Boolean,
    private val enableSecond: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait is the returned value plus 5000 ms, so a returned value of -5000 or lower gives
        // no wait at all.
        val delay = H8.d_2.a.b() + 5000L
        Logger3.logger.info("Delay fetching for " + delay + "ms")
        if (delay > 0L) {
            kotlinx.coroutines.delay(delay)
        }
        this.sdkInstance?.fetchUserDetails(this.enableFirst, this.enableSecond, null)
    }
}
