/*
 * Asks a remote endpoint whether playback is permitted and maps the answer to a
 * PlayerGeoBlockingResponse. getGeoBlocking posts an empty form carrying the session's access
 * token and a device-type header, all on the I/O dispatcher. A missing token or an HTTP 403 raise
 * exceptions before any body is read.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.model

import com.google.gson.Gson

import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.geoblocking.geoblocking.exception.PlayerGeoBlockingMissingAccessTokenException
import de.cyletra.vp2gen.geoblocking.model.PlayerGeoBlockingUnauthorizedException
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.bodyOrThrow

import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class PlayerGeoBlockingNetworkDataSource(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val sessionProvider: PlayerSessionProvider,
    private val deviceDetection: DeviceDetection,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getGeoBlocking(url: String): PlayerGeoBlockingResponse =
        withContext(ioDispatcher) {
            val body = FormBody.Builder().build()
            val token = sessionProvider.accessToken()

            // This check runs before the request is built, so no call goes out without a token and
            // the caller gets PlayerGeoBlockingMissingAccessTokenException instead.
            if (token == null) throw PlayerGeoBlockingMissingAccessTokenException

            val request = Request.Builder().url(url)
                .addHeader("x-auth-token", token)
                .addHeader(
                    HEADER_NAME_X_DEVICE_TYPE,
                    deviceDetection.type.toDeviceTypeString()
                ).post(body).build()

            // execute() blocks the calling thread, which is why the whole body runs inside
            // withContext(ioDispatcher).
            val response = okHttpClient.newCall(request).execute()

            if (response.code == HttpURLConnection.HTTP_FORBIDDEN) {
                // The response is closed here because this path throws before its body is read.
                response.close()
                throw PlayerGeoBlockingUnauthorizedException()
            }

            val json = response.bodyOrThrow()

            // A missing or unparsable body falls back to allowing playback
            return@withContext json?.let {
                try {
                    gson.fromJson(json, PlayerGeoBlockingResponse::class.java)
                } catch (ce: CancellationException) {
                    throw ce
                } catch (throwable: Throwable) {
                    errorReportingProvider.report(throwable)
                    null
                }
            } ?: PlayerGeoBlockingResponse(
                isAllowed = true,
                dualAudio = false
            )
        }

    companion object {
        const val HEADER_NAME_X_DEVICE_TYPE = "X-Device-Type"
    }
}
