/*
 * Drives SDK setup from manifest or caller metadata. configure is synchronized per instance; it
 * marks the state Configuring on the main thread, cancels any earlier run and launches a
 * main-dispatcher coroutine that goes through restoreState into configureAsync. configureAsync
 * reads app info and metadata, sets the process-wide environment and endpoint, records push
 * parameters, then fetches remote config either in the background or by suspending until a
 * callback answers. On success it initializes the AIQUA coordinator, replays settings buffered
 * before setup, reconciles the CymeNia and RMN modules from stored JSON and publishes Ready. On
 * failure it publishes an error and schedules timeoutTask ten minutes later; every state change is
 * a SwitchTask posted through SdkHelper.runOnMainThread.
 */
package app.remoteconfig2

import adsapi.AdsService
import ads.bridge.AdsApiClient
import ads.bridge.ModuleErrorHandler
import android.app.Application
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.D_2
import consent.ConsentSettings
import app.api.DelegateApi
import app.api.MessengerApi
import app.callback.ConfigCallback
import lifecycle.AppLifecycleTracker
import core.AppState
import core.LifecycleState
import app.core.ListenerTask
import core.Logger3 as SdkLog
import app.camera.StateUpdateTask
import app.messenger.DefaultMessenger
import app.net.Dispatcher
import app.notification.NotificationSettings
import app.profile.ConsentStore
import app.push.AiquaNotificationSettings
import app.push.PendingNotificationSettings
import app.pushapi.PushApi
import messaging.ProviderKey
import messaging.ProviderRegistry
import push.EmptyPushImpl
import app.pushsetup.PushSetupConfig
import app.remoteconfig.CymeNiaConfig
import app.remoteconfig.RmnConfig
import app.scheduling.ScheduledTask
import app.sdk.SdkHelper
import channel.ChannelError
import app.status.ConfigState
import app.task.SwitchTask
import app.util.EventQueue
import campaign.AnalyticsHelper
import campaign.ContextTaskRunnable
import campaign.CampaignManager
import campaign.LifecycleObserver
import campaign.SettingsProvider
import campaign.SdkUtils
import com.minevel.internal.cymenia.CymeNiaSdk
import com.minevel.internal.push.PushServiceManager
import com.google.firebase.FirebaseApp
import event.LifecycleEvent
import event.LifecycleStatus
import holder.ContextHolder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import store.LocalStore

/**
 * Each instance carries the state of one configuration: the running job, its metadata, settings
 * buffered until setup finishes and the current module handles, while the companion holds values
 * shared across all instances.
 */
class SdkManager {
    /**
     * 应用实例。
     */
    @JvmField var application: Application? = null

    /**
     * 配置任务的协程任务。
     */
    var configureJob: Job? = null

    /**
     * 用于存储元数据的 HashMap。
     */
    var metaData: HashMap<String, Any?>? = null

    /**
     * 待处理的数据跟踪配置（ConsentSettings）。
     * 如果上下文尚未准备好时设置数据跟踪配置，则此变量保存该配置。
     */
    var pendingDataTrackingConfig: ConsentSettings? = null

    /**
     * 包含 SDK 配置状态的 LiveData 对象。
     * 初始化为 [ConfigState.None]。
     */
    val configStateLiveData: D_2<ConfigState> =
        D_2<ConfigState>(ConfigState.None)

    /**
     * 包含配置错误信息的 LiveData 对象。
     * 初始化为 null，表示没有错误。
     */
    val errorLiveData: D_2<ChannelError?> =
        D_2<ChannelError?>(null)

    /**
     * 通知相关的设置。
     * 初始为 [PendingNotificationSettings]，暂存设置，配置完成后被替换。
     */
    var notificationStorage: NotificationSettings = PendingNotificationSettings()

    /**
     * 用于处理与 CymeNia 相关的 SDK 功能的实例。
     */
    val cymeNiaSdk = CymeNiaSdk()

    /**
     * 用于处理与 RMN 相关的 SDK 功能的对象，初始化后可能被更改为新的实例。
     */
    var rmnSdk: AdsService = ModuleErrorHandler()

    var sdkMessenger: MessengerApi = DefaultMessenger()

    var sdkDelegate: DelegateApi = SdkHelper()

    var pushSdk: PushApi = EmptyPushImpl()

    /**
     * 用于获取远程配置的实例。
     */
    val remoteConfigFetcher: RemoteConfigFetcher = RemoteConfigFetcher(ConfigCallback(this, 20))

    val eventQueue: Dispatcher = Dispatcher()

    /**
     * SDK 事件的监听器。
     */
    val listener: LifecycleObserver = LifecycleObserver(this, 2)

    /**
     * The application context holder and the local store, set when the Flutter plugin creates the core.
     */
    var contextHolder: ContextHolder? = null

    var localStore: LocalStore? = null

    /**
     * The last lifecycle event handed to the core (null before any).
     */
    val lifecycle: LifecycleStatus = LifecycleStatus()

    fun onLifecycleEvent(event: LifecycleEvent) {
        lifecycle.state = event
    }

    /**
     * 远程配置获取失败后延迟执行的任务。
     */
    @JvmField val timeoutTask: ScheduledTask = ScheduledTask(this, 12)

    /**
     * 配置 SDK，包括检索应用 ID，设置相关偏好设置，并在主线程的协程中执行异步配置。
     * @param map 元数据，用于读取配置值。
     */
    @Synchronized
    fun configure(map: HashMap<String, Any?>?) {
        // 确定用于设置的应用实例
        if (application == null) {
            // EventQueue.ensureInitialized() is called only while no application is attached, just
            // before the null check that follows.
            EventQueue.ensureInitialized()
        }
        // If application is still null, configure returns without publishing any state, not even
        // an error.
        val currentApplication = application ?: return

        // 如果当前状态已经是配置中，则直接返回，避免重复配置
        val configuring = ConfigState.Configuring
        // Only exact equality with Configuring blocks a new run; a call made while the state is
        // None, Ready or Error always starts over.
        if (configuring == configStateLiveData.d()) {
            SdkLog.logger.debug("configure but is configuring")
            return
        }

        // 在主线程中通知状态为 Configuring，并传递状态、自身实例
        SdkHelper.runOnMainThread(SwitchTask(configuring, this, null, 18))

        // 尝试从元数据中获取应用的 App ID，并保存到偏好设置中
        SdkHelper.getManifestMetadata("com.minevel.app_id", map, null)?.also {
            // Written before the coroutine starts, so the appId preference holds this value even
            // if the run later fails; configureAsync writes it again once it finds an id.
            SdkUtils.setStringPreference(currentApplication, "appId", it)
        }

        // 移除任何可能存在的延迟任务回调
        SdkHelper.removeFromMainHandler(timeoutTask)

        // 如果已有配置任务在运行，则取消它
        configureJob?.cancel(null)

        // 使用主线程调度器启动一个新的协程来处理异步配置任务
        configureJob = CoroutineScope(Dispatchers.Main).launch {
            // The coroutine runs on the main dispatcher: suspendCoroutine inside configureAsync
            // frees the main thread while it waits for the fetch callbacks, but the other steps
            // run on the main thread itself.
            restoreState(currentApplication, map)
        }
    }

    /**
     * 设置 CymeNia 配置并根据需要更新 CymeNia SDK 配置。比较新的配置参数与现有配置，决定是否需要重新配置 CymeNia SDK 或仅停止它。
     * @param application Android 应用上下文，用于获取字符串偏好设置
     */
    private fun configureCymeNia(application: Application) {
        // A missing preference gives null here, which leads to the stop branch below.
        val cymeNiaJson =
            SdkUtils.getStringPreferenceOrDefault(application, "cymenia_config", null)
        val config = cymeNiaJson?.let {
            // runCatching swallows malformed JSON, which then counts as a missing config; absent
            // keys become empty strings through optString.
            runCatching {
                val jSONObject = JSONObject(it)
                CymeNiaConfig(
                    jSONObject.optString("apiKey", ""),
                    jSONObject.optString("socketHost", ""),
                    jSONObject.optString("apiHost", "")
                )
            }.getOrNull()
        }
        val apiKey = config?.apiKey
        val socketHost = config?.socketHost
        val apiHost = config?.apiHost
        cymeNiaSdk.let {
            // All three values must be non-empty, or the SDK is stopped; for example,
            // {"apiKey":"k"} alone leaves both hosts empty and stops it.
            if (!apiKey.isNullOrEmpty() && !socketHost.isNullOrEmpty() && !apiHost.isNullOrEmpty()) {
                val currentApiKey = it.apiKey
                // When all three current values are null, CymeNia has not been started, so it
                // starts without a stop first; if only some of them are null, the code falls
                // through to the update path.
                if (currentApiKey == null && it.socketHost == null && it.apiHost == null) {
                    SdkLog.logger.debug("configure CymeNia")
                    it.start(application, apiKey, socketHost, apiHost)
                    return
                }
                // An identical triple leaves the running SDK untouched.
                if (currentApiKey == apiKey && it.socketHost == socketHost && it.apiHost == apiHost) {
                    return
                }
                SdkLog.logger.debug("configure CymeNia (update)")
                // Any difference, for example apiKey k1 changing to k2 with the same hosts, stops
                // the SDK and then starts it with the new triple.
                it.stop()
                it.start(application, apiKey, socketHost, apiHost)
                return
            }
            SdkLog.logger.debug("configure CymeNia but invalid configuration")
            it.stop()
        }
    }

    /**
     * 配置或更新 RMN SDK 的相关设置。
     *
     * 此方法根据保存在应用偏好设置中的配置信息来配置或更新 RMN SDK。
     * 如果配置中包含的 marketPlaceId 发生变化，将会重新创建 RMN SDK；
     * 如果 marketPlaceId 为 0，则表示配置已被停用，此时会清理相关资源。
     *
     * @param application 应用上下文，用于获取偏好设置和初始化 RMN SDK。
     */
    private fun configureRmn(application: Application) {
        // 从应用偏好设置中获取 RMN 配置信息
        val rmnJson =
            SdkUtils.getStringPreferenceOrDefault(application, "rmn_config", null)
        // 实例化 RmnConfig 对象以解析 JSON 数据
        val rmnConfig =
            rmnJson?.let {
                // optInt returns 0 when marketPlaceId is missing or not numeric, so such a config
                // is handled like a disabled one; malformed JSON gives a null config, which also
                // ends up as 0.
                runCatching {
                    RmnConfig(
                        JSONObject(it).optInt("marketPlaceId"),
                        JSONObject(it).optString("api", ""),
                        JSONObject(it).optString("event", "")
                    )
                }.getOrNull()
            }
        // 获取 marketPlaceId，若 rmnConfig 为 null 则 marketPlaceId 为 0
        val marketplaceId = rmnConfig?.marketPlaceId ?: 0
        // 检查 marketPlaceId 是否为 0
        if (marketplaceId == 0) {
            // 如果当前 rmnSdk 不是默认实现，意味着之前已经配置了 RMN SDK
            if (rmnSdk !is ModuleErrorHandler) {
                // ModuleErrorHandler serves as the placeholder for no RMN, so removal happens once
                // and repeated zero configs do nothing.
                SdkLog.logger.debug("remove RMN sdk: %s", marketplaceId)
                // 如果当前 rmnSdk 是 AdsApiClient 实例，则停用它
                (rmnSdk as? AdsApiClient)?.let {
                    // An AdsApiClient gets a ScheduledTask queued on its own httpClient executor
                    // before it is dropped; any other non-placeholder RmnApi is simply replaced.
                    val executor = it.httpClient
                    executor.execute(ScheduledTask(executor, 23))
                }
                // 重置 rmnSdk 为默认实现
                rmnSdk = ModuleErrorHandler()
            }
        } else {
            // 如果当前 rmnSdk 是 AdsApiClient 并且 marketPlaceId 与新配置一致，则无需更改
            val client = rmnSdk as? AdsApiClient
            // A new client is built only when no AdsApiClient exists or its id differs. With a
            // current id of 42, a config of 42 changes nothing, while 7 retires the old client and
            // builds one for 7.
            if (client == null || marketplaceId != client.marketplaceId) {
                SdkLog.logger.debug("configure RMN: marketPlaceId=%s", marketplaceId)
                // 先停用已存在的 SDK 实例
                (rmnSdk as? AdsApiClient)?.let {
                    val executor = it.httpClient
                    executor.execute(ScheduledTask(executor, 23))
                }
                rmnSdk = AdsApiClient(application, marketplaceId)
            }
        }
    }

    /**
     * 设置数据追踪配置。
     * 如果应用上下文尚不可用，则暂存该配置。
     *
     * @param value 数据追踪配置。
     */
    fun setDataTrackingConfig(value: ConsentSettings) {
        val applicationContext = application?.applicationContext
        if (applicationContext == null) {
            // Only the latest value is buffered, because each call before setup overwrites the
            // previous one.
            pendingDataTrackingConfig = value
            SdkLog.logger.debug("set data tracking config but not ready (pending): %s", value)
            return
        }
        // Once an application exists, the value goes through the coordinator built from its
        // application context; if that coordinator's contextRef is empty, the value is neither
        // saved nor buffered.
        val coordinator = SettingsProvider.getInstance(applicationContext)
        val contextRef = coordinator.contextRef
        // 如果上下文可用，则保存当前数据追踪配置。
        if (contextRef.get() != null) {
            ConsentStore(contextRef.get() as Context, coordinator.eventBatcher).save(value)
        }
    }

    /**
     * 获取数据追踪配置；SDK 未初始化时返回默认配置。
     */
    fun getDataTrackingConfig(): ConsentSettings {
        val applicationContext = application?.applicationContext
        if (applicationContext == null) {
            SdkLog.logger.debug("get data tracking config but SDK not initialized")
            // Returns a new default ConsentSettings on every call, not pendingDataTrackingConfig,
            // so a buffered value does not show up here.
            return ConsentSettings()
        }
        return SettingsProvider.getInstance(applicationContext).getPushStatus()
    }

    /**
     * 获取应用程序的应用上下文。
     *
     * @return 应用程序的应用上下文；如果应用上下文不可用，则返回 null。
     */
    fun getAppContext(): Context? {
        if (application == null) {
            // Uses the same lazy step as configure, and the result is null if application is still
            // unset afterwards.
            EventQueue.ensureInitialized()
        }
        return application?.applicationContext
    }

    companion object {
        private val instanceProvider = EventQueue(5)

        /**
         * 全局唯一的 SdkManager 实例。
         */
        @get:Synchronized
        val instance: SdkManager
            get() {
                // The getter is synchronized on the companion; if instanceProvider yields anything
                // other than an SdkManager, including null, the cast throws.
                return instanceProvider.get() as SdkManager
            }

        /**
         * SDK 的环境，默认为 "production"，可以手动设定。
         * 如果从元数据获取到了值，那么 environment 会在配置时被覆盖。
         */
        var environment = "production"
            get() {
                return field
            }
            set(value) {
                // configureAsync overwrites this on every run and falls back to production when
                // the flavor key is absent, so a value set by hand lasts only until the next
                // configuration.
                field = value
            }

        /**
         * SDK 的平台名称，默认为 "android"。
         */
        var platformName = "android"
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * SDK 的版本号。
         */
        var sdkVersion = "8.6.0"
            get() {
                return field
            }
            set(value) {
                field = value
            }

        // 远程配置端点的 URL。该 URL 在配置时根据元数据动态设置。
        var remoteConfigEndpoint: String? = null
            get() {
                return field
            }
            set(value) {
                // Reassigned on every run from metadata; an absent key resets it to null instead
                // of keeping an older value.
                field = value
            }

        /**
         * 远程配置获取失败后重新执行的延迟时间，单位为毫秒。默认为 10分钟。
         */
        private val configTimeoutMillis = TimeUnit.MINUTES.toMillis(10L)

        /**
         * 默认的 SdkManager 实例，异步配置时将元数据保存在此实例中。
         */
        val defaultInstance = SdkManager()

        /**
         * 配置 SDK 的异步函数。
         */
        suspend fun configureAsync(manager: SdkManager, application: Application) {
            val applicationInfo = AppState.sdkHelper.getApplicationInfo(application)
            // Without application info the run publishes Error with ApplicationNotExist and stops
            // before touching any other state.
            if (applicationInfo == null) {
                SdkLog.logger.debug("configure failed: %s, %s", application, manager.metaData)
                SdkHelper.runOnMainThread(
                    SwitchTask(ConfigState.Error, manager, ChannelError.ApplicationNotExist, 18)
                )
                return
            }

            // 获取认证方式配置
            val fcmKeyMetadata =
                SdkHelper.getManifestMetadata("com.minevel.use_minevel_fcm_key", manager.metaData, applicationInfo)
            // Only a case-insensitive "true" turns the flag on; a missing value or something like
            // "yes" gives false.
            val useMinevelFcmKey = fcmKeyMetadata?.toBoolean() == true

            // 获取环境配置
            environment =
                SdkHelper.getManifestMetadata("com.minevel.internal.flavor", manager.metaData, applicationInfo)
                    ?: "production"

            // 获取远程配置端点配置
            remoteConfigEndpoint =
                SdkHelper.getManifestMetadata("com.minevel.internal.remoteconfig.endpoint", manager.metaData, applicationInfo)

            // This object is used only in the log call below.
            val pushSetup = PushSetupConfig(useMinevelFcmKey)
            val logger = SdkLog.logger

            // This placeholder stays unless the success path later finds a non-null Firebase
            // sender id.
            var firebaseSenderId = "YOUR_FCM_SENDER_ID"

            // 设置推送服务参数
            synchronized(PushServiceManager.lock) {
                logger.debug("setup: %s", pushSetup)
                // Push parameters are recorded only when a Firebase token provider is registered;
                // each run replaces the Firebase entry with a new map that holds the flag as text,
                // for example "false".
                val handler = ProviderRegistry.providers[ProviderKey.Firebase]
                if (handler != null) {
                    logger.debug("fcm handler: %s", handler)
                    val params = LinkedHashMap<String, String>()
                    params["useMinevelFcmKey"] = useMinevelFcmKey.toString()
                    PushServiceManager.serviceStates[ProviderKey.Firebase] = params
                } else {
                    logger.debug("setup fcm but no handler")
                }
            }

            // 尝试获取应用ID，若失败则记录错误并返回
            val appId =
                SdkHelper.getManifestMetadata("com.minevel.app_id", manager.metaData, applicationInfo) ?: run {
                    // Without an app id the run ends with Error AppIdNotSet before any fetch, and
                    // the environment and endpoint set above stay in place.
                    logger.debug("configure but no app id: %s, %s, %s", environment, application, manager.metaData)
                    SdkHelper.runOnMainThread(
                        SwitchTask(ConfigState.Error, manager, ChannelError.AppIdNotSet, 18)
                    )
                    return
                }

            logger.debug(
                "configure: %s, %s, %b, %s, %s, %s",
                environment, appId, useMinevelFcmKey, remoteConfigEndpoint, application, manager.metaData
            )
            // Written before the fetch, so the value persists even if fetching fails.
            SdkUtils.setStringPreference(application, "appId", appId)

            // A null lifecycle state counts as not in the foreground.
            val isForeground =
                LifecycleState.FOREGROUND == AppLifecycleTracker.getInstance().state.get()

            // 已设置 dback_endpoint 时异步获取远程配置，否则挂起等待获取结果
            val isRemoteConfigFetched: Boolean =
                SdkUtils.getStringPreferenceOrDefault(application, "dback_endpoint", null)
                    .takeIf {
                        // When the dback_endpoint preference is non-empty, the fetch starts
                        // without callbacks and the run carries on as if fetched, without waiting
                        // for the result.
                        !it.isNullOrEmpty()
                    }?.let {
                        logger.debug("fetch remote config (async): %s, %b", appId, isForeground)
                        manager.remoteConfigFetcher.fetch(application, appId, isForeground, null, null)
                        true
                    } ?: run {
                        // Otherwise the coroutine suspends until the fetcher calls one of the two
                        // callbacks. Exactly one call is expected, because resuming the
                        // continuation a second time throws IllegalStateException. If neither
                        // callback is called, the run never finishes and restoreState never clears
                        // configureJob.
                        logger.debug("fetch remote config: %s, %b", appId, isForeground)
                        // 使用suspendCoroutine挂起协程，等待远程配置获取结果
                        suspendCoroutine<Boolean> { continuation ->
                            manager.remoteConfigFetcher.fetch(
                                application,
                                appId,
                                isForeground,
                                {
                                    // 远程配置获取成功后继续协程
                                    continuation.resume(true)
                                },
                                {
                                    // 获取远程配置失败，恢复协程并返回false
                                    continuation.resume(false)
                                }
                            )
                        }
                    }

            if (isRemoteConfigFetched) {
                // 远程配置获取成功，执行后续配置操作
                AnalyticsHelper.runOnWorkerThread(ContextTaskRunnable(application, 0))
                val metaData = manager.metaData
                // This reads the same key as appId above, which was non-null, so only an empty
                // string skips the AIQUA block.
                val aiquaAppId = SdkHelper.getManifestMetadata("com.minevel.app_id", metaData, applicationInfo)
                if (!aiquaAppId.isNullOrEmpty()) {
                    // 未使用 Minevel 的 FCM key 时，从 Firebase 获取 senderId
                    val fcmKeySetting =
                        SdkHelper.getManifestMetadata("com.minevel.use_minevel_fcm_key", metaData, applicationInfo)
                    // The sender id comes from Firebase only when the Minevel FCM key is not in
                    // use; otherwise the placeholder stands.
                    val senderId: String? = if (fcmKeySetting == null || !fcmKeySetting.toBoolean()) {
                        try {
                            // FirebaseApp.getInstance() throws when no default Firebase app
                            // exists; the catch logs that and falls back to the placeholder.
                            FirebaseApp.getInstance().options.gcmSenderId
                        } catch (e: Throwable) {
                            SdkLog.logger.logException(e, "get gcm sender id failed (fallback)")
                            "YOUR_FCM_SENDER_ID"
                        }
                    } else {
                        "YOUR_FCM_SENDER_ID"
                    }
                    val aiquaLogger = SdkLog.logger
                    aiquaLogger.debug("configure AIQUA: appId=%s, senderId=%s", aiquaAppId, senderId)
                    // A null gcmSenderId leaves firebaseSenderId at its placeholder.
                    if (senderId != null) {
                        firebaseSenderId = senderId
                    }
                    AppLifecycleTracker.register(application, LifecycleState.BACKGROUND)
                    // An InAppManager is attached only to a coordinator that already exists at
                    // this point and does not have one yet.
                    val coordinator = SettingsProvider.instance
                    if (coordinator == null) {
                        aiquaLogger.warn("initialize InAppManager but coordinator not initialized")
                    } else if (coordinator.inAppManager == null) {
                        coordinator.inAppManager = CampaignManager(application)
                    }
                    val applicationContext = application.applicationContext
                    SettingsProvider.appId = aiquaAppId
                    SettingsProvider.senderId = firebaseSenderId
                    SdkUtils.setStringPreference(applicationContext, "appId", aiquaAppId)
                    SdkUtils.setStringPreference(applicationContext, "senderId", firebaseSenderId)
                    // Every run resets this flag to false; the restore step below calls
                    // enablePushNotificationStorage when such a request was buffered.
                    SdkUtils.setBooleanPreference(applicationContext, "pushNotificationStorageEnabled", false)
                    AnalyticsHelper.initialize(applicationContext)
                    // The first run creates the shared coordinator. Later runs keep it and post a
                    // ListenerTask on the main thread with the lifecycle tracker and the
                    // coordinator's listener.
                    if (SettingsProvider.instance == null) {
                        aiquaLogger.debug("Inside initializeSdk : qg object is null creating new object")
                        SettingsProvider.instance = SettingsProvider(applicationContext)
                    } else {
                        aiquaLogger.debug("Inside initializeSdk : qg object is not null")
                        val lifecycle = AppLifecycleTracker.getInstance()
                        val coordinatorListener = SettingsProvider.instance!!.sessionListener
                        SdkHelper.runOnMainThread(ListenerTask(lifecycle, coordinatorListener, 1))
                    }
                    // 删除一天前的记录
                    val database = SettingsProvider.instance!!.loggedEventDb
                    // Deletes rows whose timestamp is older than now minus 86400000 ms, passing
                    // the cutoff as a string bind argument; at now = 100000000 the cutoff is
                    // 13600000.
                    database.deleteEvents(
                        "timestamp < ?",
                        arrayOf((System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).toString())
                    )
                    // -1 is the default that marks no stored value, so 3600 is set only once and a
                    // stored window survives later runs; the click window below follows the same
                    // rule with 86400.
                    if (SdkUtils.getLongPreference(-1L, applicationContext, "attributionWindow") == -1L) {
                        SettingsProvider.instance!!.setAttributionWindow(3600L)
                    }
                    if (SdkUtils.getLongPreference(-1L, applicationContext, "clickAttributionWindow") == -1L) {
                        SettingsProvider.instance!!.setClickAttributionWindow(86400L)
                    }
                    // initialize(false) runs on every successful run, after the defaults above:
                    // it queues the user details and applies the fetched config to the coordinator.
                    SettingsProvider.instance!!.initialize(false)
                    val coordinatorInstance = SettingsProvider.getInstance(application)
                    val notificationSettings = AiquaNotificationSettings(coordinatorInstance)
                    // 将配置完成前暂存的通知设置应用到新的设置对象上
                    val pending = manager.notificationStorage as? PendingNotificationSettings
                    // Only the first successful run finds PendingNotificationSettings, because it
                    // is replaced at the end of this block; each field is applied and then set to
                    // null, so nothing is replayed twice.
                    if (pending != null) {
                        // Only a buffered true is replayed; false or null just clears the field.
                        if (true == pending.enablePushNotificationStorage) {
                            aiquaLogger.debug(
                                "restore enablePushNotificationStorage: %b",
                                pending.enablePushNotificationStorage
                            )
                            notificationSettings.enablePushNotificationStorage()
                        }
                        pending.enablePushNotificationStorage = null
                        val maxStored = pending.maxStoredNotifications
                        if (maxStored != null) {
                            val longValue = maxStored.toLong()
                            aiquaLogger.debug("restore maxStoredNotifications: %d", pending.maxStoredNotifications)
                            notificationSettings.setMaxStoredNotifications(longValue)
                        }
                        pending.maxStoredNotifications = null
                        val inboxLimit = pending.inboxRecordLimit
                        if (inboxLimit != null) {
                            val intValue = inboxLimit.toInt()
                            aiquaLogger.debug("restore inboxRecordLimit: %d", pending.inboxRecordLimit)
                            notificationSettings.setInboxRecordLimit(intValue)
                        }
                        pending.inboxRecordLimit = null
                        val campaignVisible = pending.inAppCampaignVisible
                        if (campaignVisible != null) {
                            val booleanValue: Boolean = campaignVisible
                            aiquaLogger.debug("restore inAppCampaignVisible: %b", pending.inAppCampaignVisible)
                            val inAppManager = coordinatorInstance.inAppManager
                            // A buffered visibility is applied on the main thread only when the
                            // coordinator has an InAppManager; otherwise it is logged and lost,
                            // because the field is cleared either way.
                            if (inAppManager == null) {
                                aiquaLogger.error("Failed to set in-app campaigns since inAppManager is null.")
                            } else {
                                SdkHelper.runOnMainThread(StateUpdateTask(inAppManager, booleanValue, 1))
                            }
                        }
                        pending.inAppCampaignVisible = null
                        val openedUri = pending.openedUri
                        if (openedUri != null) {
                            aiquaLogger.debug("restore openedUri: %s", openedUri)
                            // A URI opened before setup finished is handed to the coordinator now.
                            coordinatorInstance.handleDeepLink(openedUri)
                        }
                        pending.openedUri = null
                    }
                    // From here on, settings go straight to the AiquaNotificationSettings; this
                    // swap happens only when the app id was non-empty.
                    manager.notificationStorage = notificationSettings
                } else {
                    SdkLog.logger.debug("configure AIQUA but no app id")
                }

                // Both run on every successful fetch, whether or not the AIQUA block ran, and read
                // the cymenia_config and rmn_config preferences as they stand at this point.
                manager.configureCymeNia(application)
                manager.configureRmn(application)

                // 配置成功，通知状态为 Ready
                SdkHelper.runOnMainThread(SwitchTask(ConfigState.Ready, manager, null, 18))
            } else {
                // 远程配置获取失败，通知错误状态并安排延迟任务
                SdkHelper.runOnMainThread(
                    SwitchTask(ConfigState.Error, manager, ChannelError.FetchRemoteConfigFailed, 18)
                )
                // Removing the task first leaves at most one pending timeoutTask; configure
                // removes it too, so a manual configure drops a scheduled one.
                SdkHelper.removeFromMainHandler(manager.timeoutTask)
                // Posted after configTimeoutMillis, which is 10 minutes or 600000 ms.
                SdkHelper.postDelayedOnMainThread(configTimeoutMillis, manager.timeoutTask)
            }
        }
    }
}
