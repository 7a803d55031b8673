/*
 * Reacts to one socket event on behalf of a SocketClient, with the event chosen by the kind code
 * given at construction. Most kinds only log their arguments and update the client's reconnecting
 * flag. On connect it rebuilds the session's init payload from cached ids and sends it through the
 * session socket. On an external campaign it pulls the inApp creative out of the message and
 * schedules an InAppCampaignTask on the main thread.
 */
package app.cymenia

import core.AiDealCacheStorage
import app.sdk.SdkHelper
import core.Logger3
import payload.InitPayload
import app.task.SwitchTask
import org.json.JSONException
import org.json.JSONObject

// Handles one socket event; kind selects which event is being reported.
class SocketEventTask(private val args: Array<Any?>, private val client: SocketEmitter, private val kind: Int) : Runnable {

    override fun run() {
        // Declared outside the when so the campaign branch can assign it from a nested lookup; it
        // stays null for every other kind.
        var inApp: JSONObject? = null
        when (kind) {
            0 -> {
                Logger3.logger.logV("reconnect failed: %s", args.contentToString())
                client.isReconnecting = false
            }
            1 -> {
                Logger3.logger.logV("reconnecting: %s", args.contentToString())
                // Kind 1 is the only branch that sets the flag to true; every other lifecycle
                // event clears it.
                client.isReconnecting = true
            }
            2 -> {
                Logger3.logger.logV("connect error: %s", args.contentToString())
                client.isReconnecting = false
            }
            3 -> {
                Logger3.logger.logV("disconnected: %s", args.contentToString())
                client.isReconnecting = false
            }
            4 -> {
                Logger3.logger.logV("connected: %s", args.contentToString())
                client.isReconnecting = false
                // Nothing is sent when the client has no session wrapper, the session has no page
                // types, or the session has no target.
                val sessionWrapper = client.wrapper
                if (sessionWrapper != null) {
                    val delegate = sessionWrapper.delegate as WebViewTracker
                    if (delegate.pageTypes != null && !delegate.pageTypes!!.isEmpty()) {
                        Logger3.logger.logV("onConnect")
                        val trackTarget = delegate.trackTarget
                        if (trackTarget != null) {
                            val storage = delegate.cacheStorage
                            val uuid = storage.getValue("cymeNiaUuid")
                            val usid = storage.getValue("cymeNiaUsid")
                            // The target's hash code is what ties a cached page entry to this
                            // target; it is compared with the cached page value below.
                            val targetCode = trackTarget.hashCode()
                            val currentPage = storage.getJson("cymeNiaCurrentPage")
                            var pageValue: Int? = null
                            if (currentPage != null) {
                                // Reading the cached page also registers its type and value with
                                // AiDealCacheStorage; a malformed entry surfaces as a
                                // ClassCastException out of run.
                                pageValue = try {
                                    val value = currentPage.getInt("value")
                                    AiDealCacheStorage.setPageType(currentPage.getString("type"), value)
                                    value
                                } catch (e: JSONException) {
                                    throw ClassCastException(e.message)
                                }
                            }
                            // The cached sid is only reused when the cached page belongs to the same target
                            val sid = if (pageValue == null || targetCode != pageValue) null else storage.getValue("cymeNiaSid")
                            val initPayload = delegate.initPayload
                            // An existing session payload is updated in place with the fresh ids;
                            // otherwise a new one is built from the page types with the remaining
                            // fields left null.
                            val payload = if (initPayload != null) {
                                initPayload.uuid = uuid
                                initPayload.usid = usid
                                initPayload.sid = sid
                                initPayload
                            } else InitPayload(uuid, usid, sid, delegate.pageTypes!!, null, null, null)
                            Logger3.logger.logV("send init data: %s", payload)
                            val socket = delegate.socket
                            socket.send(SwitchTask(socket, payload, delegate.wrapper, 19))
                        }
                    } else Logger3.logger.logV("onConnect but no page types")
                }
            }
            5 -> {
                Logger3.logger.logV("receive external campaign: %s", args.contentToString())
                // The first argument must be a JSONObject; any other value or an empty args array
                // makes this branch throw.
                val campaignData = args[0] as JSONObject
                val sessionWrapper = client.wrapper
                if (sessionWrapper != null) {
                    val delegate = sessionWrapper.delegate as WebViewTracker
                    // Campaigns that arrive before the session is ready or before page types are
                    // set are dropped without logging.
                    if (delegate.isReady && delegate.pageTypes != null) {
                        val creative = campaignData.optJSONObject("creative")
                        if (creative != null) inApp = creative.optJSONObject("inApp")
                        if (inApp == null) Logger3.logger.logV("onReceive but invalid inApp campaign data: %s", campaignData)
                        else SdkHelper.runOnMainThread(InAppCampaignTask(inApp, 0))
                    }
                }
            }
            6 -> {
                Logger3.logger.logV("reconnect: %s", args.contentToString())
                client.isReconnecting = false
            }
            else -> {
                // Any kind outside 0 to 6 lands here and is logged as a reconnect error.
                Logger3.logger.logV("reconnect error: %s", args.contentToString())
                client.isReconnecting = false
            }
        }
    }
}
