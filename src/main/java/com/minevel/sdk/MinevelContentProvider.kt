/*
 * A content provider whose onCreate runs SDK set-up when the app process starts. It registers a
 * logger task and takes the platform name and version from manifest metadata. It then installs a
 * FirebaseTokenProvider, swaps the placeholder push implementation for a PushImpl, binds the
 * geofence service and creates the composite bridge. Every data operation returns null or 0, so it
 * serves no content.
 */
package com.minevel.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import app.bridge.CompositeBridge
import app.codec.CodecBridge
import app.remoteconfig2.SdkManager
import firebase.FirebaseTokenProvider
import geofence.GeofenceServiceHolder
import app.sdk.SdkHelper
import messaging.ProviderKey
import messaging.ProviderRegistry
import notification.PushImpl
import app.prefs.EncryptedPrefsFactory
import push.EmptyPushImpl
import registry.BridgeRegistry
import core.AppState
import util.StandardLogHandler
import core.Logger3.logger
import java.lang.ref.WeakReference

@Suppress("unused")
public class MinevelContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Returning false when no context is available reports a failed create and skips all
        // set-up.
        val context = context?.applicationContext ?: return false

        Log.d("Acme", "Create Acme ContentProvider")
        logger.apply {
            register(StandardLogHandler())
        }
        val appInfo = AppState.sdkHelper.getApplicationInfo(context)

        val subSdkType = SdkHelper.getManifestMetadata("com.minevel.internal.sub_sdk_type", null, appInfo)
        val subSdkVersion = SdkHelper.getManifestMetadata("com.minevel.internal.sub_sdk_version", null, appInfo)
        // Both metadata values must be non-empty to take effect. If either is missing, the
        // existing platformName and sdkVersion stay unchanged.
        if (!subSdkType.isNullOrEmpty() && !subSdkVersion.isNullOrEmpty()) {
            logger.log("Sub SDK info: %s, %s", subSdkType, subSdkVersion)
            SdkManager.instance.run {
                logger.log("sdk type: %s, version: %s", subSdkType, subSdkVersion)
            }
            SdkManager.platformName = subSdkType
            SdkManager.sdkVersion = subSdkVersion
        } else {
            logger.log("SDK info: %s, %s", SdkManager.platformName, SdkManager.sdkVersion)
        }
        EncryptedPrefsFactory.recoverer = CodecBridge()
        // The provider is registered under the Firebase key and also stored as the static
        // instance. It holds only a weak reference to the application context.
        ProviderRegistry.providers[ProviderKey.Firebase] = FirebaseTokenProvider().also { provider ->
            logger.log("initialize")
            FirebaseTokenProvider.instance = provider
            provider.contextRef = WeakReference(context)
            provider.codecBridge = CodecBridge()
        }
        // Replace the empty push implementation, carrying over its pending bridge
        synchronized(SdkManager.instance) {
            val sdkManager = SdkManager.instance
            // The swap happens only while the placeholder is still installed, so a later onCreate
            // leaves an existing PushImpl in place.
            if (sdkManager.pushSdk is EmptyPushImpl) {
                logger.log("Create Acme Push")
                val pushSdk = PushImpl(context, 28).apply {
                    val emptyPushSdk = sdkManager.pushSdk as EmptyPushImpl
                    // A bridge held by the placeholder moves to the new implementation and is
                    // cleared from the placeholder, so only one of them keeps it.
                    emptyPushSdk.compositeBridge?.let { bridge ->
                        attach(bridge)
                    }
                    emptyPushSdk.compositeBridge = null
                }
                sdkManager.pushSdk = pushSdk
            }
        }
        // Initialize the geofence connection and bind the geofence service
        GeofenceServiceHolder.run {
            // The instance is read under the class lock, and the binding below happens outside
            // that lock.
            val connection = synchronized(lock) { GeofenceServiceHolder.instance }
            connection.appContext = context.applicationContext
            logger.log("initialize, start binding geofence service")
            try {
                val intent = Intent("com.minevel.sdk.geofence.GeofenceService_BIND")
                // Setting the package limits the implicit intent to this app's own service.
                intent.setPackage(context.packageName)
                // A false return or an exception is only logged, and set-up continues either way.
                if (context.bindService(intent, connection.serviceConnection, Context.BIND_AUTO_CREATE)) {
                    logger.log("bind geofence service success")
                } else {
                    logger.log("bind geofence service failed")
                }
            } catch (e: Throwable) {
                logger.logError(e, "bind geofence service failed")
            }
        }
        BridgeRegistry.run {
            compositeBridge = CompositeBridge(context)
        }
        // true is returned even when the geofence bind failed.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?,
    ): Cursor? {
        // No queries are served.
        return null
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int = 0
}
