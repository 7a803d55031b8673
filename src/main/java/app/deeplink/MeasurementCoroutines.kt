/*
 * The async blocks MeasurementManagerFutures hands to BuildersKt.async. Each one runs a suspend function of
 * FetchConfigCoroutine.kt, TrackEventCoroutine.kt or TrackUriCoroutine.kt on the manager the
 * futures wrapper holds; the trailing constructor argument (always null) is the unused completion.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FetchConfigCoroutine(private val owner: MeasurementManagerFutures, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { fetchConfig(owner.delegate) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

class TrackEventCoroutine(
    private val owner: MeasurementManagerFutures,
    private val uri: Uri,
    private val event: InputEvent,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { owner.delegate.trackEvent(uri, event) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

class TrackUriCoroutine(private val owner: MeasurementManagerFutures, private val uri: Uri, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { owner.delegate.trackUri(uri) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
