package de.cyletra.player.pppdata.streamcheck

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import de.cyletra.player.pppdata.PlayerHttpClientProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A data source responsible for managing stream slots using API calls.
 *
 * @param gson the Gson instance used to serialize the request body
 * @param clientProvider a Http client provider
 * @param ioDispatcher the coroutine dispatcher to use when running network calls in the IO context
 * @param remoteConfigProvider provider for accessing remote config
 */
@Deprecated("Only for PPR+")
class ConcurrentStreamCheckNetworkDataSource(
    private val gson: Gson,
    private val clientProvider: PlayerHttpClientProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val remoteConfigProvider: PlayerRemoteConfigProvider
) {
    /**
     * toRequestBody encodes the Gson string with this charset, so the body is sent as UTF-8.
     */
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    private suspend fun getBaseUrl(): String {
        // The base URL is read on every call, so a changed remote config applies to the next
        // request.
        return remoteConfigProvider.getRemoteConfig().rtlPlusConcurrentStreamCheck.baseUrl.orEmpty()
    }

    /**
     * Performs a "check" API call and returns the result.
     *
     * @param accessToken the access token sent in the "x-auth-token" header
     * @param purpose the path segment placed before the "check" endpoint
     * @param rrn the RRN of the playback
     * @param sessionKey the session key of the playback
     *
     * @return the result of the API call
     */
    suspend fun check(
        accessToken: String?,
        purpose: String,
        rrn: String,
        sessionKey: String
    ): ConcurrentStreamCheckResponse = withContext(ioDispatcher) {
        // A null token returns MissingToken without a network call, so the server never produces
        // that error.
        if (accessToken == null) {
            return@withContext ConcurrentStreamCheckResponse.Error(CheckError.MissingToken)
        }

        // Gson also writes deviceType, which defaults to "Android".
        val body = StreamCheckBody(rrn = rrn, sessionKey = sessionKey)

        // The URL is "<baseUrl>/<purpose>/check". purpose is inserted unescaped, so it must be a
        // single valid path segment.
        val request = Request.Builder()
            .addHeader("x-auth-token", accessToken)
            .url("${getBaseUrl()}/$purpose/check")
            .post(gson.toJson(body).toRequestBody(jsonMediaType))
            .build()

        // execute() blocks the thread, so it must stay inside withContext(ioDispatcher). An
        // IOException from a failed connection is not caught here and reaches the caller. use
        // closes the response on every path.
        clientProvider.httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamCheckResponse.Successful
            } else {
                ConcurrentStreamCheckResponse.Error(
                    when (response.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> CheckError.BadRequest
                        HttpURLConnection.HTTP_UNAUTHORIZED -> CheckError.InvalidToken
                        // On check, 403 means no free stream slot. On heartbeat the same code
                        // means the session was killed, so the mapping differs per endpoint.
                        HttpURLConnection.HTTP_FORBIDDEN -> CheckError.TooManyConcurrentUsers
                        else -> CheckError.Unknown
                    }
                )
            }
        }
    }

    /**
     * Performs a "heartbeat" API call and returns the result.
     *
     * @param accessToken the access token sent in the "x-auth-token" header
     * @param purpose the path segment placed before the "heartbeat" endpoint
     * @param rrn the RRN of the playback
     * @param sessionKey the session key of the playback
     *
     * @return the result of the API call
     */
    suspend fun heartbeat(
        accessToken: String?,
        purpose: String,
        rrn: String,
        sessionKey: String
    ): ConcurrentStreamCheckHeartbeatResponse = withContext(ioDispatcher) {
        if (accessToken == null) {
            return@withContext ConcurrentStreamCheckHeartbeatResponse.Error(HeartbeatError.MissingToken)
        }

        val body = StreamCheckBody(rrn = rrn, sessionKey = sessionKey)

        val request = Request.Builder()
            .addHeader("x-auth-token", accessToken)
            .url("${getBaseUrl()}/$purpose/heartbeat")
            .post(gson.toJson(body).toRequestBody(jsonMediaType))
            .build()

        clientProvider.httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamCheckHeartbeatResponse.Successful
            } else {
                ConcurrentStreamCheckHeartbeatResponse.Error(
                    when (response.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> HeartbeatError.BadRequest
                        HttpURLConnection.HTTP_UNAUTHORIZED -> HeartbeatError.InvalidToken
                        HttpURLConnection.HTTP_FORBIDDEN -> HeartbeatError.KilledSession
                        // 404 only gets its own error on heartbeat. On check and stop it falls to
                        // Unknown.
                        HttpURLConnection.HTTP_NOT_FOUND -> HeartbeatError.NoSession
                        else -> HeartbeatError.Unknown
                    }
                )
            }
        }
    }

    /**
     * Performs a "stop" API call and returns the result.
     *
     * @param accessToken the access token sent in the "x-auth-token" header
     * @param purpose the path segment placed before the "stop" endpoint
     * @param rrn the RRN of the playback
     * @param sessionKey the session key of the playback
     *
     * @return the result of the API call
     */
    suspend fun stop(
        accessToken: String?,
        purpose: String,
        rrn: String,
        sessionKey: String
    ): ConcurrentStreamStopResponse = withContext(ioDispatcher) {
        if (accessToken == null) {
            return@withContext ConcurrentStreamStopResponse.Error(StopError.MissingToken)
        }

        val body = StreamCheckBody(rrn = rrn, sessionKey = sessionKey)

        val request = Request.Builder()
            .addHeader("x-auth-token", accessToken)
            .url("${getBaseUrl()}/$purpose/stop")
            .post(gson.toJson(body).toRequestBody(jsonMediaType))
            .build()

        clientProvider.httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamStopResponse.Successful
            } else {
                ConcurrentStreamStopResponse.Error(
                    when (response.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> StopError.BadRequest

                        HttpURLConnection.HTTP_UNAUTHORIZED -> StopError.InvalidToken

                        // Only stop singles out 500. Other 5xx codes, and 500 on check or
                        // heartbeat, map to Unknown.
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> StopError.CriticalTechnical

                        else -> StopError.Unknown
                    }
                )
            }
        }
    }

    /**
     * A data class representing a check/heartbeat/stop request body.
     *
     * @property deviceType the device type (Android by default)
     * @property rrn the RRN
     * @property sessionKey the session key
     */
    internal data class StreamCheckBody(
        @SerializedName("deviceType") val deviceType: String = "Android",

        @SerializedName("rrn") val rrn: String,

        @SerializedName("sessionKey") val sessionKey: String
    )
}
