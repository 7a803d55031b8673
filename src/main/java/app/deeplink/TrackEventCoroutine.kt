/*
 * Suspending extension on TrackingClient that passes a URI and the InputEvent behind it straight
 * to registerEvent.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent
import k2.e_2 as TrackingClient

/**
 * [TrackingClient] 的扩展函数，用于协程环境中追踪 URI 事件。
 *
 * @param uri 要追踪的 URI 对象，类型为 [Uri]。
 * @param event 要追踪的事件对象，类型为 [InputEvent]。
 */
internal suspend fun TrackingClient.trackEvent(uri: Uri, event: InputEvent) {
    registerEvent(uri, event)
}
