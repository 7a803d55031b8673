/*
 * Stand-in for AndroidX ads-adservices' MeasurementManager (renamed; its members are suspend
 * functions): getConfig = getMeasurementApiStatus, registerEvent = registerSource,
 * registerUri = registerTrigger. The device's measurement service is not rebuilt here; a host
 * hands in its implementation.
 */
package k2

import android.net.Uri
import android.view.InputEvent

abstract class e_2 {
    abstract suspend fun getConfig(): Int

    abstract suspend fun registerEvent(uri: Uri, event: InputEvent?)

    abstract suspend fun registerUri(uri: Uri)
}
