/*
 * The Firebase push provider: fetches the device's FCM token from Firebase Messaging, blocking.
 * MinevelContentProvider registers it in ProviderRegistry.providers under ProviderKey.Firebase.
 */
package firebase

import android.content.Context
import app.codec.CodecBridge
import com.google.firebase.messaging.FirebaseMessaging
import core.Logger3.logger
import java.lang.ref.WeakReference
import token.TokenFetcher
import tokens.DeviceTokenProvider

class FirebaseTokenProvider : DeviceTokenProvider, TokenFetcher {
    var contextRef: WeakReference<Context>? = null
    var codecBridge: CodecBridge? = null

    override fun fetchToken(params: Map<Any?, Any?>?): Pair<Any?, Any?> {
        logger.debug("fetch FCM token: %s", params)
        return try {
            Pair(FirebaseMessaging.c().token, null)
        } catch (e: Throwable) {
            Pair(null, e)
        }
    }

    companion object {
        @JvmField
        var instance: FirebaseTokenProvider? = null
    }
}
