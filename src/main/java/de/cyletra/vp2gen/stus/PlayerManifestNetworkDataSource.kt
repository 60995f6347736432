/*
 * Fetches the manifest list for an item over HTTP and maps every failure to a PlayerStusException
 * subtype. fetch checks connectivity, buildUrl fills a caller-supplied or default URL template,
 * request adds the auth header, and OkHttp executes the call blocking on the injected dispatcher.
 * Success goes to handleSuccessful for parsing and other statuses to handleUnsuccessful for error
 * mapping; the response is closed in every case.
 */
package de.cyletra.vp2gen.stus

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.error.DependencyError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.ServerSideError
import de.cyletra.vp2gen.exception.PlayerNetworkException
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.stus.model.StusManifest
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.nullIfEmpty
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class PlayerManifestNetworkDataSource(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val deviceDetection: DeviceDetection,
    private val connectivityStateProvider: PlayerConnectivityStateProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val playerSessionProvider: PlayerSessionProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /**
         * TypeToken captures List<StusManifest> so Gson can deserialise the top-level JSON array
         * with its element type.
         */
        val itemType: Type = object : TypeToken<List<StusManifest>>() {}.type
    }

    /**
     * Adds x-auth-token only for a non-null, non-empty token; otherwise the builder is returned
     * unchanged for chaining.
     */
    private suspend fun Request.Builder.addAccessTokenIfAvailable(): Request.Builder {
        playerSessionProvider.accessToken()?.takeIf { it.isNotEmpty() }?.let { accessToken ->
            addHeader("x-auth-token", accessToken)
        }
        return this
    }

    suspend fun fetch(
        rrn: String,
        baseUrl: String?,
        streamType: StreamType,
    ): List<StusManifest> = withContext(dispatcher) {
        // Only the flow's first value counts; null is reported but the fetch continues, while
        // false aborts before any request is made.
        val isConnected = connectivityStateProvider.isConnected().first()
        if (isConnected == null) {
            errorReportingProvider.report(IllegalStateException("isConnected is null in PlayerManifestNetworkDataSource."))
        } else if (!isConnected) {
            errorReportingProvider.leaveBreadcrumb("Don't request manifest because device is offline")
            throw PlayerNetworkException("Fetch Manifest failed. No Network connection.")
        }

        var stusUrl: String? = null
        var response: Response? = null
        try {
            stusUrl = buildUrl(rrn, baseUrl, streamType)

            Timber.d("PlayerManifestNetworkDataSource::Fetching manifest from $stusUrl")

            val request = request(stusUrl)
            response = okHttpClient.newCall(request).execute()
            // The body is read before the status check so both the parser and the error mapper get
            // the same text.
            val body = response.body?.charStream()?.readText()
            if (response.isSuccessful) {
                return@withContext handleSuccessful(body, stusUrl)
            }

            // handleUnsuccessful throws in every branch itself; this flag decides whether a 404
            // means a missing token.
            val hasAccessToken = playerSessionProvider.hasAccessToken()
            throw handleUnsuccessful(
                responseStatusCode = response.code,
                responseBody = body,
                stusUrl = stusUrl,
                hasAccessToken = hasAccessToken,
            )
        } catch (ex: CancellationException) {
            // Rethrown untouched so coroutine cancellation is not reported as a fetch failure.
            throw ex
        } catch (ex: PlayerStusException) {
            // Empty-body and missing-token exceptions from the handlers keep their own type.
            throw ex
        } catch (ex: Throwable) {
            // Other errors, such as IO timeouts, parse errors or the AD_ONLY exception from
            // buildUrl, are wrapped without an error code; the status is null when no response
            // arrived.
            throw PlayerStusManifestFetchFailedException(
                cause = ex,
                errorCode = null,
                origin = stusUrl,
                responseStatusCode = response?.code,
                message = null,
            )
        } finally {
            response?.close()
        }
    }

    private fun handleSuccessful(
        body: String?,
        stusUrl: String
    ): List<StusManifest> {
        // Null, empty or whitespace-only bodies count as no manifest, just like an empty JSON
        // array below.
        if (body.isNullOrBlank()) {
            throw PlayerStusEmptyBodyResponseException(stusUrl)
        }

        // A body that parses to null fails this cast and ends in the generic wrapper in fetch.
        val manifest = gson.fromJson<List<StusManifest>?>(body, itemType) as List<StusManifest>
        if (manifest.isEmpty()) {
            throw PlayerStusEmptyBodyResponseException(stusUrl)
        }

        Timber.d("PlayerManifestNetworkDataSource::${manifest.size} Manifests successful fetched!")

        return manifest
    }

    private fun handleUnsuccessful(
        responseStatusCode: Int,
        responseBody: String?,
        stusUrl: String,
        hasAccessToken: Boolean,
    ): Throwable {
        // A 404 without a session token throws the missing-token exception before the body is
        // parsed; with a token it falls through to normal mapping.
        if (responseStatusCode == HttpURLConnection.HTTP_NOT_FOUND && !hasAccessToken) {
            throw PlayerStusMissingAccessTokenException()
        }

        // Best-effort parse: failures are logged and treated as no structured error.
        val serverSideError = try {
            gson.fromJson(responseBody, ServerSideError::class.java)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }

        // Without a server code, 400 to 499 maps to StusClientError and anything else, for example
        // 503, to StusUnavailable.
        val errorCode = serverSideError?.toErrorCode() ?: if (responseStatusCode in 400..499) {
            DependencyError.StusClientError
        } else {
            DependencyError.StusUnavailable
        }

        val origin = serverSideError?.origin ?: stusUrl

        throw PlayerStusManifestFetchFailedException(
            cause = null,
            errorCode = errorCode,
            origin = origin,
            responseStatusCode = responseStatusCode,
            message = serverSideError?.errorMessage,
        )
    }

    private suspend fun request(stusUrl: String): Request = Request.Builder()
        .url(stusUrl)
        .addAccessTokenIfAvailable()
        .get()
        .build()

    /**
     * rrn fills four placeholders case-insensitively and is not URL-encoded, while {device} is
     * matched case-sensitively. Example: rrn abc turns the VOD default into
     * .../watch-playout-variants/abc?platform=android&device=<encoded device>.
     */
    private fun buildUrl(
        rrn: String,
        baseUrl: String?,
        streamType: StreamType
    ): String {
        // When nullIfEmpty yields null, the stream type's default template is used.
        val stream = baseUrl?.nullIfEmpty() ?: getDefaultBaseUrl(streamType)
        return stream
            .replace("{bokey}", rrn, ignoreCase = true)
            .replace("{rrn}", rrn, ignoreCase = true)
            .replace("{movieId}", rrn, ignoreCase = true)
            .replace("{station}", rrn, ignoreCase = true)
            .replace("{platform}", "android", ignoreCase = true)
            .replace("{device}", getDeviceString())
    }

    @VisibleForTesting
    fun getDeviceString(): String {
        // Joins manufacturer, model and OS version with | and URL-encodes them in UTF-8, so |
        // becomes %7C and spaces become +.
        return URLEncoder.encode(
            deviceDetection.manufacturer + "|" + deviceDetection.buildModel + "|" + deviceDetection.androidOSVersion, "UTF-8"
        )
    }

    @VisibleForTesting
    internal fun getDefaultBaseUrl(streamType: StreamType): String {
        return "${Constants.baseUrl("stus")}${getDefaultStusPathByStreamType(streamType)}/{rrn}?platform={platform}&device={device}"
    }

    private fun getDefaultStusPathByStreamType(streamType: StreamType): String {
        // Audio-like types share one path; AD_ONLY throws, which fetch wraps as a fetch failure.
        return when (streamType) {
            StreamType.VOD -> "watch-playout-variants"
            StreamType.LIVE_STREAM -> "livestream-playout-variants"
            StreamType.LIVE_EVENT -> "liveevent"
            StreamType.FAST -> "fast-playout-variants"
            StreamType.RADIO,
            StreamType.AUDIO,
            StreamType.TTS,
            StreamType.AUDIOBOOK,
            StreamType.PODCAST -> "audiobook-playout-variants"

            StreamType.AD_ONLY -> throw IllegalArgumentException("Trying to load manifest for ad_only playback! This should never happen!")
        }
    }
}
