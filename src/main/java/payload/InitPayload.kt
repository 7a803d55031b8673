/*
 * Body of the socket "init" event: the cached ids, the page types and page values reported by the
 * page, and the SDK/device description (SwitchTask 19 serialises it).
 */
package payload

import android.os.Build
import app.remoteconfig2.SdkManager
import pages.PageType

data class InitPayload(
    @JvmField var uuid: String?,
    @JvmField var usid: String?,
    @JvmField var sid: String?,
    @JvmField val pageTypes: ArrayList<PageType>,
    @JvmField val isLogin: Boolean? = null,
    @JvmField val itemPrice: Float? = null,
    @JvmField val cartPrice: Float? = null,
    @JvmField val url: String? = null,
    @JvmField val sdkVersion: String? = SdkManager.sdkVersion,
    @JvmField val userAgent: UserAgentInfo = UserAgentInfo(
        DeviceInfo("mobile", Build.MODEL, Build.MANUFACTURER),
        OsInfo(Build.VERSION.RELEASE, "Android")
    ),
    @JvmField val supportStatus: String? = null,
    @JvmField val device: String? = null
) {
    /** Java form of the call with the last four values left to their defaults (mask 0xF00). */
    constructor(
        uuid: String?, usid: String?, sid: String?, pageTypes: ArrayList<PageType>, isLogin: Boolean?,
        itemPrice: Float?, cartPrice: Float?, url: String?, mask: Int
    ) : this(uuid, usid, sid, pageTypes, isLogin, itemPrice, cartPrice, url)
}
