/*
 * Holds the application context of the SDK core weakly, so the core does not keep it alive.
 */
package holder

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder {
    var contextRef: WeakReference<Context>? = null
}
