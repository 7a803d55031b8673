/*
 * SDK configuration state published in SdkManager.configStateLiveData. The error that led to the
 * last state change is kept beside it (current, also read as the last error).
 */
package app.status

import channel.ChannelError

enum class ConfigState {
    None,
    Configuring,
    Ready,
    Error;

    companion object {
        @JvmStatic
        var current: ChannelError? = null

        @JvmStatic
        fun getLastError(): ChannelError? = current
    }
}
