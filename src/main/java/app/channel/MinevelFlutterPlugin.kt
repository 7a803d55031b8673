/*
 * Wires a Flutter method channel named "minevel_flutter" to the SDK and creates the SDK core when
 * the plugin attaches to an engine. On attach, a FlutterChannelHolder is built from the application
 * context, a FlutterMethodHandler is built around it, and both are given the same channel, with the
 * handler installed as its call handler. The stored tracking config is then saved with tracking
 * disabled. Under a lock on SdkManager, the core singleton is set up only once, and only on the main
 * thread of the main process. On detach, the handler is removed and both objects are dropped; the
 * activity callbacks do nothing.
 */
package app.channel

import android.app.Application
import android.content.Context
import android.os.Looper
import app.remoteconfig2.SdkManager
import event.LifecycleEvent
import holder.ContextHolder
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import media.FlutterChannelHolder
import player.FlutterMethodHandler
import runtime.RuntimeUtils
import store.LocalStore
import lifecycle.AppLifecycleTracker
import core.LifecycleState
import core.Logger3.logger

class MinevelFlutterPlugin : FlutterPlugin, ActivityAware {
    var bandwidthMeter: FlutterMethodHandler? = null
    var trackSelectorArray: FlutterChannelHolder? = null
    var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val context = binding.applicationContext

        // The method handler is given the channel before it is installed as the call handler, so
        // it already holds the channel when the first call reaches it.
        trackSelectorArray = FlutterChannelHolder(context, 19).also {
            bandwidthMeter = FlutterMethodHandler(it, false, 16)
            channel = MethodChannel(binding.binaryMessenger, "minevel_flutter")

            bandwidthMeter?.channel = channel
            channel?.setMethodCallHandler(bandwidthMeter)
        }

        // trackSelectorArray was assigned just above, so this return only satisfies the nullable
        // type.
        val handler = trackSelectorArray ?: return
        // Both casts are unchecked, so a context that is not an Application throws
        // ClassCastException here.
        val application = (handler.context as Context).applicationContext as Application
        handler.channel = channel

        // Store the data tracking config with tracking switched off
        val config = SdkManager.instance.getDataTrackingConfig()
        // The requirements are updated from the already-disabled config, and this step is skipped
        // when they are null, before the config is persisted.
        config.enabled = false
        config.requirements?.update(config)
        SdkManager.instance.setDataTrackingConfig(config)

        // Locking on SdkManager makes the check of core.application and its assignment one step, so
        // two engines attaching at once cannot both create the core.
        synchronized(SdkManager) {
            // Calls from any other thread skip creation entirely and reach the log at the end of
            // the block.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val packageName = application.packageName
                // Only the process named after the package passes; any other process returns
                // without creating anything.
                if (packageName != RuntimeUtils.getProcessName(application)) {
                    logger.info("Minevel SDK should be created on the main process")
                    return
                }
                val core = SdkManager.instance
                // A non-null application means the core was already created, for example by an
                // earlier engine attach, so that case only logs.
                if (core.application == null) {
                    logger.info("Minevel SDK is creating")
                    core.application = application
                    val contextHolder = ContextHolder()
                    contextHolder.contextRef = WeakReference(application)
                    core.contextHolder = contextHolder
                    core.localStore = LocalStore(application)
                    // A config stored before creation is applied once and then cleared, so it is
                    // not applied again later.
                    val pendingConfig = core.pendingDataTrackingConfig
                    if (pendingConfig == null) {
                        logger.info("data tracking config: %s", core.getDataTrackingConfig())
                    } else {
                        logger.info("restore data tracking config: %s", pendingConfig)
                        core.setDataTrackingConfig(pendingConfig)
                        core.pendingDataTrackingConfig = null
                    }
                    // The lifecycle manager starts in the BACKGROUND state and the core's listener
                    // is registered before the Created event is handed to RuntimeUtils.launch.
                    AppLifecycleTracker.register(application, LifecycleState.BACKGROUND)
                    AppLifecycleTracker.getInstance().addListener(core.listener)
                    val event = LifecycleEvent.Created
                    RuntimeUtils.launch { core.onLifecycleEvent(event) }
                    return
                }
                logger.info("Minevel SDK has already been created")
                return
            }
            logger.info("Minevel.initialize() and Minevel.create() should be called on the main thread")
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The handler is removed from the channel it holds before that reference is
        // cleared, so the engine stops routing calls to a discarded object.
        bandwidthMeter?.let {
            (it.channel as MethodChannel?)?.setMethodCallHandler(null)
            it.channel = null
        }

        bandwidthMeter = null
        trackSelectorArray = null
    }

    /**
     * The plugin keeps no activity state, so all four activity callbacks are empty.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {}

    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {}

    override fun onDetachedFromActivity() {}
}
