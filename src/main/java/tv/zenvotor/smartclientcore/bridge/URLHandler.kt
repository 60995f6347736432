/*
 * Fetches a URL with a blocking HTTP GET callable from JavaScript and returns a Response
 * serialized as JSON. The body text goes into xml, while a 400–599 status, an SSL peer failure or
 * another I/O error fills error instead.
 */
package tv.zenvotor.smartclientcore.bridge

import android.util.Log
import android.webkit.JavascriptInterface
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.SSLPeerUnverifiedException
import tv.zenvotor.smartclientcore.LOG_LEVEL
import tv.zenvotor.smartclientcore.coreDebug

class URLHandler {
    companion object {
        const val BRIDGE_NAME = "AndroidUrlHandler"
    }

    @JavascriptInterface
    @Throws(IOException::class)
    operator fun get(url: String): String {
        val level = LOG_LEVEL.LIBRARY
        if (coreDebug && level == LOG_LEVEL.JS) Log.d(
            "AndroidURLHandler",
            "fetching $url"
        )
        // Malformed input, or a failure to open the connection, throws before the try, so the
        // exception reaches the caller instead of becoming a Response error.
        val u = URL(url)
        val conn: HttpURLConnection = u.openConnection() as HttpURLConnection

        conn.requestMethod = "GET"
        conn.doOutput = false
        conn.useCaches = false
        conn.instanceFollowRedirects = true

        try {
            if (conn.responseCode in 400..599) {
                // The error stream can be null when there is no body, so the status stands in; a
                // bodiless 404 yields error "HTTP 404".
                val err = conn.errorStream?.bufferedReader()?.use { it.readText() } ?: "HTTP ${conn.responseCode}"
                if (coreDebug) Log.d(
                    "AndroidURLHandler",
                    "response was between 400 and 599 and got $err"
                )
                return Response(error = err).toJSON()
            }
            val result = conn.inputStream.bufferedReader().use { it.readText() }
            if (coreDebug) Log.d(
                "AndroidURLHandler",
                "response was ok ${conn.responseCode}"
            )
            return Response(xml = result).toJSON()
        } catch (e: SSLPeerUnverifiedException) {
            return Response(error = e.message).toJSON()
        } catch (e: IOException) {
            return Response(error = e.message).toJSON()
        }
    }
}
