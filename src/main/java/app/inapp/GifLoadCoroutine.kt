/*
 * Suspends while the drawable is read on the IO dispatcher. Back on the caller's context, it fills
 * renderer with a weak reference to the view, the diameter and the drawable's intrinsic size, then
 * prepares the bitmap. prepareBitmap runs in both cases. The animation and onSuccess run only when
 * a drawable was loaded; otherwise onFailure runs.
 */
package app.inapp

import android.content.Context
import android.graphics.drawable.Drawable
import app.camera.DispatchTask
import com.minevel.aiqua.sdk.inapp.ui.GifView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.Logger3.logger as Logger
import java.lang.ref.WeakReference

/**
 * Loads the drawable at [url] off the main thread and binds it to [renderer] for [gifView].
 *
 * @param onSuccess runs after the animation has been started.
 * @param onFailure runs when no drawable could be loaded.
 */
suspend fun loadGif(
    url: String,
    diameter: Int,
    renderer: BadgeImageRenderer,
    gifView: GifView,
    context: Context,
    onSuccess: DispatchTask,
    onFailure: DispatchTask,
) {
    Logger.logI("load: %s, %d", url, diameter)
    // The weak reference lets the view be collected even if the renderer outlives it.
    renderer.viewRef = WeakReference(gifView)
    renderer.diameter = diameter
    var drawable: Drawable? = null
    val result = D8.t_2()
    withContext(Dispatchers.IO) {
        LoadDrawableFromFile(context, url, result, renderer, null).invokeSuspend(Unit)
    }
    drawable = result.a as Drawable?
    renderer.drawable = drawable
    renderer.drawable?.run {
        renderer.sourceWidth = intrinsicWidth
        renderer.sourceHeight = intrinsicHeight
        setBounds(0, 0, renderer.sourceWidth, renderer.sourceHeight)
    }
    renderer.prepareBitmap(context)

    if (renderer.drawable != null) {
        Logger.logI("load url success: %b, %s, %s", renderer.running, renderer.drawable, url)
        renderer.startAnimation()
        onSuccess.run()
    } else {
        Logger.logI("load url failed: %s", url)
        onFailure.run()
    }
}

/**
 * Starts [loadGif] on the main dispatcher; the entry point for Java callers (InAppCampaignView).
 */
fun launchLoadGif(
    url: String,
    diameter: Int,
    renderer: BadgeImageRenderer,
    gifView: GifView,
    context: Context,
    onSuccess: DispatchTask,
    onFailure: DispatchTask,
): Job = CoroutineScope(Dispatchers.Main).launch {
    loadGif(url, diameter, renderer, gifView, context, onSuccess, onFailure)
}
