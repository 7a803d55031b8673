/*
 * Receives two push broadcasts: device-token updates and incoming remote messages. Both paths
 * first parse the push_service extra into a ProviderKey, and any missing or invalid extra ends the
 * path with a log line. A token update replaces the entry in the shared pushTokens map and
 * triggers re-registration only when a different token was already stored for that provider. A
 * message payload must deserialize to a HashMap before it is handed to the current SDK instance's
 * push component.
 */
package com.minevel.internal.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.remoteconfig2.SdkManager
import app.sdk.SdkHelper
import messaging.ProviderKey
import core.Logger3.logger
import java.io.Serializable
import java.util.Collections

@Suppress("unused")
public class PushServiceManager : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The platform signature allows either argument to be null, and nothing happens unless
        // both are present.
        if (context == null || intent == null) {
            return
        }
        logger.log("onReceive: %s", intent)
        // Any other action is ignored without logging.
        when (intent.action) {
            "com.minevel.common.push.PushHandler_DEVICE_TOKEN_UPDATED" -> {
                val serviceName = intent.getStringExtra("push_service")
                if (serviceName == null) {
                    logger.log("Receive token updated but invalid push service")
                    return
                }
                // valueOf throws for a name that is not an enum constant, and catching Throwable
                // turns that into a logged early return.
                val providerKey = try {
                    ProviderKey.valueOf(serviceName)
                } catch (e: Throwable) {
                    logger.logError(e, "Receive token updated but invalid push service: %s", serviceName)
                    return
                }
                val deviceToken = intent.getStringExtra("token")
                if (deviceToken == null) {
                    logger.log("Receive token updated but invalid no token: %s", providerKey)
                    return
                }
                // There are three outcomes: the same token is ignored; no stored token means the
                // update is ignored and the map stays unchanged; a different stored token is
                // replaced and registration re-runs.
                val previousToken = pushTokens[providerKey]
                if (previousToken == deviceToken) {
                    logger.log("Receive token updated but not changed: %s, %s", providerKey, deviceToken)
                    return
                }
                // This path never adds a first token for a provider. It only replaces one that
                // already exists.
                if (previousToken == null) {
                    logger.log("Device token updated (not handle) [%s]: %s", providerKey, deviceToken)
                    return
                }
                logger.log("Device token updated [%s]: %s", providerKey, deviceToken)
                pushTokens[providerKey] = deviceToken
                SdkHelper.registerDeviceTokens(context)
            }
            "com.minevel.common.push.PushHandler_RECEIVE_MESSAGE" -> {
                val serviceName = intent.getStringExtra("push_service")
                if (serviceName == null) {
                    logger.log("Handle remote message payload but invalid push service")
                    return
                }
                val providerKey = try {
                    ProviderKey.valueOf(serviceName)
                } catch (e: Throwable) {
                    logger.logError(e, "Handle remote message payload but invalid push service: %s", serviceName)
                    return
                }
                val data = try {
                    // The typed getSerializableExtra overload exists from API 33, so older
                    // versions use the deprecated untyped one.
                    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("message_data", Serializable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("message_data")
                    }
                    // Any other serializable type, or an exception while reading, yields null, and
                    // the message is then dropped with a log line.
                    data as? HashMap<*, *>
                } catch (e: Throwable) { null }
                if (data == null) {
                    logger.log("Handle remote message payload but invalid no data: %s", providerKey)
                    return
                }
                // The instance is looked up for each message, so whichever push component is
                // installed at that moment handles it, such as the PushImpl the content provider
                // swaps in.
                SdkManager.instance.pushSdk.handleRemoteMessage(data)
            }
        }
    }

    public companion object {
        /** Lock of the push set-up (SdkManager records the Firebase parameters under it). */
        @JvmField
        public val lock = Any()
        @JvmField
        public val pushNotifier = SdkHelper()
        @JvmField
        public val unavailableErrors = arrayListOf("SERVICE_NOT_AVAILABLE")
        /**
         * The map is wrapped as synchronized so threads can share it. It is keyed by provider,
         * holds the last accepted token, and its type allows null values.
         */
        @JvmField
        public val pushTokens = Collections.synchronizedMap(mutableMapOf<ProviderKey, String?>())
        @JvmField
        public val serviceStates = Collections.synchronizedMap(mutableMapOf<ProviderKey, Any>())
    }
}
