/*
 * Sends live-tracking start, stop and heartbeat events as empty POST requests to a base URL given
 * by the caller. Each public method switches to the dispatcher (IO by default) and delegates to
 * postLiveEvent. That method fetches the session access token, builds the URL and runs the
 * blocking OkHttp call. A missing token or a response rejected by bodyOrThrow surfaces as an
 * exception.
 */
package de.cyletra.vp2gen.tracking.model

import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.bodyOrThrow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

internal class PlayerLiveTrackingNetworkDataSource(
    private val okHttpClient: OkHttpClient,
    private val sessionProvider: PlayerSessionProvider,
    private val deviceDetection: DeviceDetection,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    private suspend fun postLiveEvent(
        url: String,
        eventType: String,
        urlParameter: String,
        postfix: String? = null,
    ) {
        // The token is fetched on every call, and a null token aborts before any request is built.
        val accessToken = sessionProvider.accessToken()
            ?: throw PlayerLiveTrackingMissingAccessTokenException

        // Only the slash after eventType is added, so url must carry its own trailing separator;
        // e.g. url "base/", heartbeat, parameter "abc", postfix "/30" gives
        // "base/heartbeat/abc/30".
        val requestUrl = buildString {
            append(url)
            append(eventType)
            append("/")
            append(urlParameter)
            if (postfix != null) append(postfix)
        }

        val body = FormBody.Builder().build()
        val requestBuilder = Request.Builder().url(requestUrl)
        requestBuilder.addHeader("x-auth-token", accessToken)
        requestBuilder.addHeader("x-device-type", deviceDetection.type.toDeviceTypeString())
        val request = requestBuilder.post(body).build()
        // execute blocks the calling thread, which is why the public methods wrap this call in
        // withContext.
        okHttpClient.newCall(request).execute().bodyOrThrow()
    }

    suspend fun postLiveHeartbeat(
        url: String,
        urlParameter: String,
        dwellSeconds: Long,
    ) = withContext(dispatcher) {
        postLiveEvent(url, "heartbeat", urlParameter, "/$dwellSeconds")
    }

    suspend fun postLiveStart(
        url: String,
        urlParameter: String,
    ) = withContext(dispatcher) {
        postLiveEvent(url, "start", urlParameter)
    }

    suspend fun postLiveStop(
        url: String,
        urlParameter: String,
    ) = withContext(dispatcher) {
        postLiveEvent(url, "stop", urlParameter)
    }
}
