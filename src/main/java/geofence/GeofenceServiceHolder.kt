/*
 * Keeps the binding to the geofence service: MinevelContentProvider binds with serviceConnection,
 * RemoteMessageHandler forwards geofence updates to getService() while it is connected.
 */
package geofence

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ipc.GeofenceService
import ipc.GeofenceServiceProxy

class GeofenceServiceHolder private constructor() {
    var appContext: Context? = null

    @Volatile
    private var service: GeofenceService? = null

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder?.let { GeofenceServiceProxy(it) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun getService(): GeofenceService? = service

    companion object {
        val lock = Any()

        @JvmField
        val instance = GeofenceServiceHolder()
    }
}
