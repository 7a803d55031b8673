/*
 * Receives results of socket and bridge requests and routes them by the kind code chosen at
 * construction, casting the owner and extra argument to match that kind. For the init reply it
 * caches the returned ids in session storage, resolves the session's pending reply callback, and
 * sends an minevel_id message. It then flushes any conversion the client held back.
 */
package app.cymenia

import core.Logger3
import app.events.Callback
import shared.EventArgs
import app.remoteconfig2.SdkManager
import app.tasks.TaskRunnable
import app.wrapper.DelegatingWrapper
import campaign.SettingsProvider
import org.json.JSONObject

// kind 0 handles the init reply from the socket; other kinds pass a result on to the web bridge.
class ResponseCallback(private val owner: Any?, private val kind: Int, private val arg: Any?) : Callback {

    override fun onResult(results: Array<Any?>) {
        when (kind) {
            0 -> {
                val client = owner as SocketEmitter
                val wrapper = arg as DelegatingWrapper
                // The client is marked ready before the reply is parsed, so the pending conversion
                // below is flushed even when parsing fails.
                client.ready = true
                val payload = results[0] as JSONObject
                val session = wrapper.delegate as WebViewTracker
                try {
                    val uuid = payload.getString("uuid")
                    val usid = payload.getString("usid")
                    val sid = payload.getString("sid")
                    Logger3.logger.logV("onReply: uuid=%s, usid=%s, sid=%s, %s", uuid, usid, sid, payload)
                    // The uuid is stored with a much longer lifetime than usid and sid, which
                    // share one lifetime.
                    session.cacheStorage.save(31536000, uuid, "cymeNiaUuid")
                    session.cacheStorage.save(7200, usid, "cymeNiaUsid")
                    session.cacheStorage.save(7200, sid, "cymeNiaSid")
                    // The reply callback fires at most once per init. Clearing it and the init
                    // payload makes the next connect in SocketEventTask build a fresh payload.
                    session.responseCallback?.onResult(arrayOf<Any?>(payload))
                    session.responseCallback = null
                    session.initPayload = null
                    val socket = session.socket
                    val context = SdkManager.instance.getAppContext()
                    // Without an app context, org.json's put with null leaves minevel_id absent,
                    // yet the message is still sent.
                    val arg = JSONObject().put("minevel_id", if (context == null) null else SettingsProvider.getInstance(context).getMinevelIdText())
                    socket.send(TaskRunnable("minevel_id", arg, null, socket))
                } catch (e: Throwable) {
                    Logger3.logger.logV("onReply (invalid): %s", payload)
                }
                if (client.ready) {
                    val conversion = client.pendingConversion
                    if (conversion != null) {
                        client.send(TaskRunnable("conversion", conversion, null, client))
                        client.pendingConversion = null
                    }
                }
            }
            1 -> {
                val bridge = owner as WebBridge
                val eventObj = arg as JSONObject
                // Results are dispatched under the event object's id field; the result itself may
                // be null.
                bridge.dispatchEvent(eventObj.optString("id"), results[0] as JSONObject?)
            }
            else -> {
                val bridge = owner as WebBridge
                val eventArgs = arg as EventArgs
                // Any other kind uses the event's name as the dispatch key, and that name must be
                // a String.
                bridge.dispatchEvent(eventArgs.first as String, results[0] as JSONObject?)
            }
        }
    }
}
