/*
 * Builds Rollbar error items as JSON and posts them to the item API. buildPayload wraps the
 * environment, device and session fields around a body. For a throwable with no cause the body is
 * one trace from buildTraceJson. For a throwable with a cause it is a trace_chain filled by
 * appendTraceChain. With no throwable it is a placeholder message. postItem reads the "analytics"
 * preference for the endpoint, uses getAccessToken for the token and writes the JSON. Every
 * failure is logged and becomes an empty object or false, never an exception.
 */
package app.bridge2

import android.content.Context
import android.os.Build
import core.Logger3
import app.remoteconfig2.SdkManager
import campaign.AnalyticsHelper
import campaign.ReportLevel
import campaign.SettingsProvider
import campaign.SdkUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

object RollbarReporter {
    // Warning-level reports use their own token; both fall back to built-in defaults.
    fun getAccessToken(context: Context, level: ReportLevel): String {
        // Only Warning picks warningToken; every other level uses token. Each call re-reads and
        // re-parses the preference. A missing preference, a missing rollbar section or an empty
        // token all lead to the default.
        if (ReportLevel.Warning == level) {
            val raw = SdkUtils.getStringPreference(context, "analytics")
            val config = raw?.let(AnalyticsConfigParser::parse)
            return config?.rollbar?.warningToken
                ?.takeIf { it.isNotEmpty() }
                ?: "YOUR_ROLLBAR_WARNING_ACCESS_TOKEN"
        } else {
            val raw = SdkUtils.getStringPreference(context, "analytics")
            val config = raw?.let(AnalyticsConfigParser::parse)
            return config?.rollbar?.token
                ?.takeIf { it.isNotEmpty() }
                ?: "YOUR_ROLLBAR_ACCESS_TOKEN"
        }
    }

    @JvmStatic fun buildPayload(
        context: Context,
        level: ReportLevel,
        thr: Throwable?,
    ): JSONObject {
        // Any exception while assembling the item is logged and turns into an empty JSONObject.
        // postItem would then send an empty item rather than fail here.
        return runCatching {
            JSONObject()
                .put(
                    "data",
                    JSONObject()
                        .put("environment", SdkManager.environment)
                        .put("body", if (thr != null) {
                            // For example, an IOException wrapping a SocketException takes the
                            // chain branch and yields two traces, outer first.
                            if (thr.cause == null) {
                                JSONObject().put("trace", buildTraceJson(null, thr))
                            } else {
                                JSONArray()
                                    .also { array -> appendTraceChain(thr, array, null) }
                                    .let { JSONObject().put("trace_chain", it) }
                            }
                        } else {
                            // Without a throwable the item still needs a body, so a fixed message
                            // body is sent.
                            JSONObject()
                                .put("message", JSONObject().put("body", "(EMPTY)"))
                        })
                        .put("level", level.value())
                        .put("timestamp", System.currentTimeMillis() / 1000)
                        .put("code_version", "8.6.0")
                        .put("platform", "android")
                        .put("language", "java")
                        .put("person", JSONObject()
                            .put("id", SdkUtils.getOrCreateUserId(context))
                        )
                        .put("custom", JSONObject()
                            .put("app_id", SettingsProvider.appId)
                            .put("user_id", SdkUtils.getOrCreateUserId(context))
                            .put("session_id", AnalyticsHelper.sessionId)
                            .put("sdk_version", "8.6.0")
                            .put("aiq_sdk_sub_type", SdkManager.platformName)
                            .put("aiq_sdk_sub_version", SdkManager.sdkVersion)
                            .put("model", Build.MANUFACTURER + " " + Build.MODEL)
                            .put("os_version", Build.VERSION.SDK_INT.toString())
                            .put("target_sdk_version", AnalyticsHelper.targetSdkVersion)
                            .put("app_version", AnalyticsHelper.appVersion)
                            .put("identifier", context.packageName)
                            .put("build_type", "release")
                            .put("build_number", Build.VERSION.RELEASE)
                            .apply {
                                // The full printed trace includes causes and suppressed exceptions
                                // as text, alongside the structured body. The writer is flushed
                                // before it is read so no buffered text is lost.
                                if (thr != null) {
                                    val writer = StringWriter()
                                    PrintWriter(writer).apply {
                                        thr.printStackTrace(this)
                                        flush()
                                    }
                                    put("stack_trace", writer.toString())
                                }
                            }
                        )
                )
        }.getOrElse {
            Logger3.instance.error(it, "get body failed")
            JSONObject()
        }
    }

    /**
     * Frames are reversed so the throwing frame comes last: a stack [a (throw site), b, main]
     * becomes [main, b, a]. A non-null type prefixes the class, e.g. "Caused by:
     * java.io.IOException".
     */
    fun buildTraceJson(type: String?, thr: Throwable) : JSONObject {
        return JSONObject().put("frames", JSONArray().also { array ->
            thr.stackTrace.run { if (isEmpty()) emptyList() else toMutableList().also { it.reverse() } }.forEach { stack ->
                array.put(JSONObject().also { obj ->
                    obj.put("filename", stack.fileName)
                    // Non-positive line numbers (unknown or native frames) are left out instead of
                    // being sent as negatives.
                    if (stack.lineNumber > 0) {
                        obj.put("lineno", stack.lineNumber)
                    }
                    obj.put("class_name", stack.className ?: "(Unknown Class)")
                    if (stack.isNativeMethod) {
                        obj.put("method", "(Native Method)")
                    } else {
                        obj.put("method", stack.methodName ?: "(Unknown Method)")
                    }
                })
            }
        }).put("exception", JSONObject()
            .put("class", type?.let { "$it: ${thr.javaClass.name}" } ?: thr.javaClass.name)
            .put("message", thr.message)
        )
    }

    /**
     * Order is depth-first: the throwable, then each suppressed one with its own chain, then its
     * cause. For example, A suppressing S and caused by B gives [A, Suppressed: S, Caused by: B].
     */
    fun appendTraceChain(thr: Throwable, array: JSONArray, type: String?) {
        array.put(buildTraceJson(type, thr))
        thr.suppressed.forEach { appendTraceChain(it, array, "Suppressed") }
        thr.cause?.also { appendTraceChain(it, array, "Caused by") }
    }

    @JvmStatic fun postItem(context: Context, data: JSONObject, level: ReportLevel): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val analyticStr = SdkUtils.getStringPreference(context, "analytics")
            val analytic = analyticStr?.let(AnalyticsConfigParser::parse)

            // An absent or empty api setting falls back to the default endpoint.
            val phpAPI = analytic?.rollbar?.api?.takeIf { it.isNotEmpty() }
                ?: "https://api.rollbar.com/api/1/item/"

            val token = getAccessToken(context, level)
            // A URL that does not open an HttpURLConnection fails the cast; the catch below then
            // returns false.
            connection = URL(phpAPI).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "POST"
                useCaches = false
                doOutput = true
                doInput = true
                // Both timeouts are in milliseconds: 5 s to connect, 10 s to read.
                connectTimeout = 5000
                readTimeout = 10000
                addRequestProperty("accept", "application/json")
                addRequestProperty("content-type", "application/json")
                addRequestProperty("X-Rollbar-Access-Token", token)
            }
            connection.connect()
            connection.outputStream.use {
                it.write(data.toString().toByteArray(Charset.forName("UTF-8")))
                it.flush()
            }
            // Reading responseCode waits for the server's reply, so network errors can surface
            // here and are caught below.
            Logger3.instance.info("create item: %d, %s", connection.responseCode, connection.responseMessage)
            // Only 2xx counts as delivered; e.g. 429 or 500 returns false.
            connection.responseCode in 200..299
        } catch (th: Throwable) {
            Logger3.instance.error(th, "create item failed")
            return false
        } finally {
            // Runs after both the success and the failure path, so the connection is always
            // released.
            connection?.disconnect()
        }
    }
}
