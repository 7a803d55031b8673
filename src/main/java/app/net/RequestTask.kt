/*
 * Performs one blocking HTTP request with HttpURLConnection and reports the outcome through a
 * success or error callback. execute builds a GET or POST request, copies params in as headers,
 * reads the whole body as text, and turns every failure into an HttpResponse whose status is -1
 * and whose text names the exception. The when block then maps that response to a callback: a -1
 * status is turned back into an exception by exceptionByName, 200 is parsed as JSON, and any other
 * status becomes an HttpError. On API level N_MR1 or lower, one certificate-path failure rebuilds
 * the trust store and calls execute again.
 */
package app.net

import requests.HttpRequest
import responses.HttpResponse
import errors.UnknownError
import campaign.SdkUtils
import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance keeps sslRetried, so the certificate retry happens at most once for the life of
 * the task. Because execute blocks while it reads the network, it must not run on the Android main
 * thread.
 */
class RequestTask(
    private val client: Dispatcher,
    val name: String,
    val url: String,
    private val params: Map<String, *>?,
    private val body: JSONObject?,
    private val successCallback: (JSONObject?, Map<String, Any?>?) -> Unit,
    private val errorCallback: (error: Throwable) -> Unit,
    private val timeoutSeconds: Int?
) {
    /**
     * Set before the recursive execute call, so a second CertPathValidatorException goes to
     * errorCallback instead of looping.
     */
    private var sslRetried = false

    fun execute(request: HttpRequest? = null) {
        // A null request means this is the first attempt. The retry passes the same HttpRequest
        // back so that its sslSocketFactory is kept.
        val req = request ?: let {
            val body = body
            if (body == null) {
                HttpRequest(url, "GET", null)
            } else {
                HttpRequest(url, "POST", body).apply {
                    headers["Content-Type"] = "application/json"
                }
            }
        }
        // Seconds are converted to milliseconds, so 30 becomes 30000. When timeoutSeconds is null,
        // the request keeps its own readTimeout.
        timeoutSeconds?.let { timeoutSeconds ->
            req.readTimeout = timeoutSeconds * 1000
        }

        req.headers.apply {
            // Every param becomes a request header, so each value must be a String or null. This
            // cast runs outside the try, so a failure here is not turned into a callback.
            params?.let { params ->
                for (key in params.keys) {
                    set(key, params[key] as String?)
                }
            }
        }

        // Kotlin's toByteArray encodes as UTF-8. A null payload means no body is written and
        // doOutput stays false.
        val payload = req.body?.toString()?.toByteArray()
        var status = -1
        var conn: HttpURLConnection? = null
        var httpStream: InputStream? = null
        var isr: InputStreamReader? = null
        var reader: BufferedReader? = null
        var payloadStream: OutputStream? = null
        // Failures are carried as a response whose text names the exception
        val response = try {
            (URL(req.url).openConnection() as HttpURLConnection).let { urlConnection ->
                conn = urlConnection
                // The custom factory is null on the first attempt and is set only by the
                // certificate retry. It applies only to HTTPS connections.
                req.sslSocketFactory?.let { sslSocketFactory ->
                    if (urlConnection is HttpsURLConnection) {
                        urlConnection.sslSocketFactory = sslSocketFactory
                    }
                }

                for (key in req.headers.keys) {
                    urlConnection.setRequestProperty(key, req.headers[key])
                }

                if (payload != null) {
                    // Must be set before connect, or writing to outputStream afterwards is
                    // refused.
                    urlConnection.doOutput = true
                }
                urlConnection.requestMethod = req.method
                (urlConnection as? HttpURLConnection)?.let { conn ->
                    conn.connectTimeout = req.connectTimeout
                    conn.readTimeout = req.readTimeout
                }
                urlConnection.connect()

                payload?.let { bytes ->
                    urlConnection.outputStream.also { stream -> payloadStream = stream }.write(bytes)
                }

                // For statuses of 400 or above, HttpURLConnection.inputStream throws IOException.
                // The status is already stored by then, so a 404 becomes
                // HttpResponse("IOException", 404) and ends in the HttpError branch, not the -1
                // branch.
                status = urlConnection.responseCode
                httpStream = urlConnection.inputStream
                isr = InputStreamReader(httpStream)
                reader = BufferedReader(isr)
                val sb = java.lang.StringBuilder()

                // readLine drops line terminators, so a multi-line body is joined into one string
                // with no newlines. That is still valid for JSON.
                var line = reader!!.readLine()
                while (line != null) {
                    sb.append(line)
                    line = reader!!.readLine()
                }

                HttpResponse(sb.toString(), status, urlConnection.headerFields)
            }
        } catch (ome: OutOfMemoryError) {
            HttpResponse("OutOfMemoryError", status, null)
        } catch (mue: MalformedURLException) {
            HttpResponse("MalformedURLException", status, null)
        } catch (ioe: IOException) {
            HttpResponse(
                ioe.message?.let {
                    // A certificate-path failure usually arrives wrapped inside an SSL
                    // IOException. Because of that, only its message text is checked for the name.
                    if (it.contains("CertPathValidatorException")) {
                        "CertPathValidatorException"
                    } else {
                        "IOException"
                    }
                } ?: "IOException",
                status,
                null
            )
        } catch (e: Throwable) {
            // toString adds the class name and message, which exceptionByName never matches, so
            // these failures are reported as UnknownError.
            HttpResponse(e.toString(), status, null)
        } finally {
            // Closes are done in reverse order of opening, and the connection is released last, on
            // both success and failure.
            SdkUtils.closeQuietly(reader)
            SdkUtils.closeQuietly(isr)
            SdkUtils.closeQuietly(httpStream)
            SdkUtils.closeQuietly(payloadStream)

            conn?.disconnect()
        }

        when (response.statusCode) {
            -1 -> {
                val error = exceptionByName(response.responseText)
                if (error != null) {
                    // The retry happens only on old API levels, only for a certificate-path
                    // failure, and only once.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 &&
                        error is CertPathValidatorException && !sslRetried) {
                        // Retry once with the default CAs plus ISRG Root X1 in the trust store
                        sslRetried = true
                        // load(null, null) initialises an empty in-memory store, which is then
                        // filled by hand.
                        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).also { it.load(null, null) }
                        val algorithm = TrustManagerFactory.getDefaultAlgorithm()
                        val tmFactory: TrustManagerFactory = TrustManagerFactory.getInstance(algorithm)
                        // A null KeyStore makes the factory use the platform's default trusted
                        // CAs, which the loop copies into trustStore.
                        tmFactory.init(null as KeyStore?)
                        for ((i, tm) in tmFactory.trustManagers.withIndex()) {
                            val trustManager = tm as X509TrustManager
                            val issuers = trustManager.acceptedIssuers
                            for (j in issuers.indices) {
                                val cert = issuers[j]
                                // The i_j suffix keeps aliases unique across trust managers and
                                // issuers. A repeated alias would replace the earlier entry.
                                trustStore.setCertificateEntry("Default certificate ${i}_$j", cert)
                            }
                        }

                        val cf = CertificateFactory.getInstance("X.509")
                        val caInput: InputStream = ByteArrayInputStream(
                            """-----BEGIN CERTIFICATE-----
MIIFazCCA1OgAwIBAgIRAIIQz7DSQONZRGPgu2OCiwAwDQYJKoZIhvcNAQELBQAw
TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh
cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTUwNjA0MTEwNDM4
WhcNMzUwNjA0MTEwNDM4WjBPMQswCQYDVQQGEwJVUzEpMCcGA1UEChMgSW50ZXJu
ZXQgU2VjdXJpdHkgUmVzZWFyY2ggR3JvdXAxFTATBgNVBAMTDElTUkcgUm9vdCBY
MTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAK3oJHP0FDfzm54rVygc
h77ct984kIxuPOZXoHj3dcKi/vVqbvYATyjb3miGbESTtrFj/RQSa78f0uoxmyF+
0TM8ukj13Xnfs7j/EvEhmkvBioZxaUpmZmyPfjxwv60pIgbz5MDmgK7iS4+3mX6U
A5/TR5d8mUgjU+g4rk8Kb4Mu0UlXjIB0ttov0DiNewNwIRt18jA8+o+u3dpjq+sW
T8KOEUt+zwvo/7V3LvSye0rgTBIlDHCNAymg4VMk7BPZ7hm/ELNKjD+Jo2FR3qyH
B5T0Y3HsLuJvW5iB4YlcNHlsdu87kGJ55tukmi8mxdAQ4Q7e2RCOFvu396j3x+UC
B5iPNgiV5+I3lg02dZ77DnKxHZu8A/lJBdiB3QW0KtZB6awBdpUKD9jf1b0SHzUv
KBds0pjBqAlkd25HN7rOrFleaJ1/ctaJxQZBKT5ZPt0m9STJEadao0xAH0ahmbWn
OlFuhjuefXKnEgV4We0+UXgVCwOPjdAvBbI+e0ocS3MFEvzG6uBQE3xDk3SzynTn
jh8BCNAw1FtxNrQHusEwMFxIt4I7mKZ9YIqioymCzLq9gwQbooMDQaHWBfEbwrbw
qHyGO0aoSCqI3Haadr8faqU9GY/rOPNk3sgrDQoo//fb4hVC1CLQJ13hef4Y53CI
rU7m2Ys6xt0nUW7/vGT1M0NPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV
HRMBAf8EBTADAQH/MB0GA1UdDgQWBBR5tFnme7bl5AFzgAiIyBpY9umbbjANBgkq
hkiG9w0BAQsFAAOCAgEAVR9YqbyyqFDQDLHYGmkgJykIrGF1XIpu+ILlaS/V9lZL
ubhzEFnTIZd+50xx+7LSYK05qAvqFyFWhfFQDlnrzuBZ6brJFe+GnY+EgPbk6ZGQ
3BebYhtF8GaV0nxvwuo77x/Py9auJ/GpsMiu/X1+mvoiBOv/2X/qkSsisRcOj/KK
NFtY2PwByVS5uCbMiogziUwthDyC3+6WVwW6LLv3xLfHTjuCvjHIInNzktHCgKQ5
ORAzI4JMPJ+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur
TkXWStAmzOVyyghqpZXjFaH3pO3JLF+l+/+sKAIuvtd7u+Nxe5AW0wdeRlN8NwdC
jNPElpzVmbUq4JUagEiuTDkHzsxHpFKVK7q4+63SM1N95R1NbdWhscdCb+ZAJzVc
oyi3B43njTOQ5yOf+1CceWxG1bQVs5ZufpsMljq4Ui0/1lvh+wjChP4kqKOJ2qxq
4RgqsahDYVvTH9w7jXbyLeiNdd8XM2w9U/t7y0Ff/9yi0GE44Za4rF2LN9d11TPA
mRGunUHBcnWEvgJBQl9nJEiU0Zsnvgc/ubhPgXRR4Xq37Z0j4r7g1SgEEzwxA57d
emyPxgcYxn/eR44/KJ4EBs+lVDR3veyJm+kXQ99b21/+jh5Xos1AnX5iItreGCc=
-----END CERTIFICATE-----""".toByteArray())
                        // The embedded PEM is parsed and added next to the copied default CAs,
                        // under this fixed alias.
                        trustStore.setCertificateEntry("ISRG Root X1", cf.generateCertificate(caInput))

                        // The second factory is built from the combined store. Its trust managers
                        // then validate the retried connection.
                        val trustManagerFactory = TrustManagerFactory.getInstance(algorithm).also { factory ->
                            factory.init(trustStore)
                        }
                        val context = SSLContext.getInstance("TLS").also {
                            // Null key managers mean no client certificate is offered. A null
                            // SecureRandom makes the context use the default one.
                            it.init(null, trustManagerFactory.trustManagers, null)
                        }

                        req.sslSocketFactory = context.socketFactory

                        // The recursive call reruns the whole flow and delivers the callbacks
                        // itself. This call then only returns.
                        execute(req)
                    } else {
                        try {
                            // Each callback is wrapped so that an exception thrown by the caller's
                            // code is only logged and never escapes execute.
                            errorCallback(error)
                        } catch (e: Throwable) {
                            Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                        }
                    }
                } else {
                    Log.e(Dispatcher.TAG, "Unknown error: ${response.responseText}")
                    try {
                        // Reached when the text matches no known exception name, for example a
                        // toString from the catch-all branch.
                        errorCallback(UnknownError(response.responseText, 0))
                    } catch (e: Throwable) {
                        Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                    }
                }
            }
            200 -> {
                val responseText = response.responseText
                // Header names are matched case-insensitively, as in the platform's header map.
                // HttpURLConnection's headerFields also holds a null key for the status line.
                val headers = response.headers?.toSortedMap(nullsFirst(String.CASE_INSENSITIVE_ORDER))

                // An empty or blank 200 body counts as success with null JSON.
                if (responseText.isNullOrBlank()) {
                    try {
                        successCallback(null, headers)
                    } catch (e: Throwable) {
                        Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                    }
                } else {
                    // Name matching happens before parsing. So a 200 body that is exactly one of
                    // the mapped names, such as "IOException", is reported as that error.
                    exceptionByName(responseText)?.let { error ->
                        try {
                            errorCallback(error)
                        } catch (e: Throwable) {
                            Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                        }
                    } ?: try {
                        // The body must be a JSON object. A top-level array or plain text throws
                        // JSONException and goes to errorCallback.
                        val json = JSONObject(responseText)
                        try {
                            successCallback(json, headers)
                        } catch (e: Throwable) {
                            Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                        }
                    } catch (er: JSONException) {
                        Log.e(Dispatcher.TAG, "Invalid JSON response: $responseText")
                        try {
                            errorCallback(er)
                        } catch (e: Throwable) {
                            Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                        }
                    }
                }
            }
            else -> {
                // Every status other than 200 is an error here, including 201 and 204. For
                // example, a 204 calls errorCallback with HttpError(204, "").
                Log.e(Dispatcher.TAG, "Unexpected HTTP status: ${response.statusCode} ${response.responseText}")
                try {
                    errorCallback(HttpError(response.statusCode, response.responseText))
                } catch (e: Throwable) {
                    Log.e(Dispatcher.TAG, "Failed to dispatch result.", e)
                }
            }
        }
    }

    companion object {
        /**
         * Maps the names written by the catch blocks back to new exceptions. These exceptions have
         * no message or cause. Any other text, and null, gives null.
         */
        fun exceptionByName(name: String?): Throwable? {
            return when(name) {
                "OutOfMemoryError" -> OutOfMemoryError()
                "IOException" -> IOException()
                "CertPathValidatorException" -> CertPathValidatorException()
                "MalformedURLException" -> MalformedURLException()
                else -> null
            }
        }
    }
}
