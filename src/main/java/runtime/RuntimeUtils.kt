/*
 * Runtime helpers of the SDK core: the name of the current process, and a coroutine launch on the
 * main dispatcher.
 */
package runtime

import android.app.Application
import app.sdk.SdkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RuntimeUtils {
    fun getProcessName(application: Application): String? = SdkHelper.getProcessName(application)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Main).launch(block = block)
}
