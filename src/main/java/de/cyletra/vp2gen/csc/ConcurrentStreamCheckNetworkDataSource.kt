/*
 * Manages a playback session on a remote concurrent-stream-check service by starting it, sending
 * heartbeats and stopping it, and turns HTTP outcomes into typed results. Each public suspend
 * method moves to the injected IO dispatcher and returns an error at once if the token is null or
 * the remote config gives no URL for that action. Otherwise it posts a JSON body through the
 * shared blocking request helper and maps the status code to an error type specific to that
 * action. All calls share one media type and the client supplied by the provider.
 */
package de.cyletra.vp2gen.csc

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

public class ConcurrentStreamCheckNetworkDataSource(
    private val clientProvider: CSCHttpClientProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val remoteConfigProvider: PlayerRemoteConfigProvider
) {

    /**
     * Built once and reused for every request body, so each body is sent as UTF-8 JSON.
     */
    private val type = "application/json; charset=utf-8".toMediaType()

    /**
     * Sends the token twice, as the x-auth-token header and as the jwt field of the body. The call
     * blocks and is run only from inside withContext(ioDispatcher). The caller must close the
     * returned Response. Exceptions thrown by execute are not caught here or in the public
     * methods, so they reach the caller.
     */
    private fun executeRequest(
        url: String,
        accessToken: String,
        sessionKey: String
    ): Response {
        val body = Json.encodeToString(CSCRequestBody(accessToken, sessionKey)).toRequestBody(type)

        val request = Request.Builder()
            .addHeader("x-auth-token", accessToken)
            .url(url)
            .post(body)
            .build()

        return clientProvider.client.newCall(request).execute()
    }

    /**
     * Keeps an existing session alive. A 403 means the server ended the session, and a 404 means
     * it has no such session.
     */
    public suspend fun heartbeat(
        accessToken: String?,
        sessionKey: String
    ): ConcurrentStreamCheckResponse<HeartbeatError> = withContext(ioDispatcher) {
        // A null token returns before the config is read or any network call is made.
        if (accessToken == null) return@withContext ConcurrentStreamCheckResponse.Error(HeartbeatError.MissingToken)
        // The remote config is read again on every call, so a changed URL is used by the next
        // request.
        val url = remoteConfigProvider.getRemoteConfig().concurrentStreamCheck.heartbeatUrl
            ?: return@withContext ConcurrentStreamCheckResponse.Error(HeartbeatError.InvalidUrlProvided)

        // use closes the response on every branch. Any 2xx status counts as success, and the
        // response body is never read.
        executeRequest(url, accessToken, sessionKey).use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamCheckResponse.Success
            } else {
                when (response.code) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> ConcurrentStreamCheckResponse.Error(HeartbeatError.BadRequest)
                    HttpURLConnection.HTTP_UNAUTHORIZED -> ConcurrentStreamCheckResponse.Error(HeartbeatError.InvalidToken)
                    HttpURLConnection.HTTP_FORBIDDEN -> ConcurrentStreamCheckResponse.Error(HeartbeatError.KilledSession)
                    HttpURLConnection.HTTP_NOT_FOUND -> ConcurrentStreamCheckResponse.Error(HeartbeatError.NoSession)
                    else -> ConcurrentStreamCheckResponse.Error(HeartbeatError.Unknown)
                }
            }
        }
    }

    /**
     * Opens a session. Only status 402 reports that the concurrent-user limit is reached.
     */
    public suspend fun start(
        accessToken: String?,
        sessionKey: String
    ): ConcurrentStreamCheckResponse<StartError> = withContext(ioDispatcher) {
        if (accessToken == null) return@withContext ConcurrentStreamCheckResponse.Error(StartError.MissingToken)
        val url = remoteConfigProvider.getRemoteConfig().concurrentStreamCheck.startUrl
            ?: return@withContext ConcurrentStreamCheckResponse.Error(StartError.InvalidUrlProvided)

        executeRequest(url, accessToken, sessionKey).use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamCheckResponse.Success
            } else {
                when (response.code) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> ConcurrentStreamCheckResponse.Error(StartError.BadRequest)
                    HttpURLConnection.HTTP_UNAUTHORIZED -> ConcurrentStreamCheckResponse.Error(StartError.InvalidToken)
                    // For example, a 402 reply is not successful and maps to
                    // TooManyConcurrentUsers, while a 409 reply reaches else and becomes Unknown.
                    HttpURLConnection.HTTP_PAYMENT_REQUIRED -> ConcurrentStreamCheckResponse.Error(StartError.TooManyConcurrentUsers)
                    else -> ConcurrentStreamCheckResponse.Error(StartError.Unknown)
                }
            }
        }
    }

    /**
     * Ends a session. Unlike the other calls, a 500 reply maps to its own CriticalTechnical error
     * instead of Unknown.
     */
    public suspend fun stop(
        accessToken: String?,
        sessionKey: String
    ): ConcurrentStreamCheckResponse<StopError> = withContext(ioDispatcher) {
        if (accessToken == null) return@withContext ConcurrentStreamCheckResponse.Error(StopError.MissingToken)
        val url = remoteConfigProvider.getRemoteConfig().concurrentStreamCheck.stopUrl
            ?: return@withContext ConcurrentStreamCheckResponse.Error(StopError.InvalidUrlProvided)

        executeRequest(url, accessToken, sessionKey).use { response ->
            if (response.isSuccessful) {
                ConcurrentStreamCheckResponse.Success
            } else {
                when (response.code) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> ConcurrentStreamCheckResponse.Error(StopError.BadRequest)
                    HttpURLConnection.HTTP_UNAUTHORIZED -> ConcurrentStreamCheckResponse.Error(StopError.InvalidToken)
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> ConcurrentStreamCheckResponse.Error(StopError.CriticalTechnical)
                    else -> ConcurrentStreamCheckResponse.Error(StopError.Unknown)
                }
            }
        }
    }

    /**
     * Serialized with the property names as keys, giving a body such as
     * {"jwt":"…","sessionKey":"…"}.
     */
    @Serializable
    private data class CSCRequestBody(
        val jwt: String,
        val sessionKey: String
    )
}
