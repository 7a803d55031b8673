/*
 * Runs one configuration pass for the coroutine started by configure, then clears that coroutine's
 * job handle.
 */
package app.remoteconfig2

import android.app.Application

/**
 * [SdkManager] 类的扩展函数，用于在协程中异步配置 SDK：
 * 先将元数据的副本保存到此实例，然后执行配置，完成后清除配置任务的引用。
 *
 * @param application Application 对象，用于配置 SDK。
 * @param metaData 可选的元数据，类型为 [HashMap<String, Any?>]，用于配置 SDK。
 */
internal suspend fun SdkManager.restoreState(application: Application, metaData: HashMap<String, Any?>?) {
    // Stores a copy, so later changes the caller makes to its map do not reach this manager; a
    // null map stays null.
    this.metaData =
        if (metaData == null) null else HashMap(metaData)
    SdkManager.configureAsync(this, application)
    // Reached after every return path of configureAsync, including its error exits, so a finished
    // run leaves no job for configure to cancel.
    configureJob = null
}
