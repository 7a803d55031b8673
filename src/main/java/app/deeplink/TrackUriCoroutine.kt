/*
 * Suspending extension that hands a URI directly to TrackingClient.registerUri.
 */
package app.deeplink

import android.net.Uri
import k2.e_2 as TrackingClient

/**
 * [TrackingClient] 的扩展函数，用于协程环境中追踪 URI。
 *
 * @param uri 要追踪的 URI 对象，类型为 [Uri]。
 */
internal suspend fun TrackingClient.trackUri(uri: Uri) {
    registerUri(uri)
}
