package app.deeplink

import k2.e_2 as TrackingClient

/**
 * 用于协程环境中获取配置。
 *
 * @param sdk 用于执行具体获取操作的 [TrackingClient] 对象。
 * @return 返回获取到的配置内容。
 */
internal suspend fun fetchConfig(sdk: TrackingClient): Any? = sdk.getConfig()
