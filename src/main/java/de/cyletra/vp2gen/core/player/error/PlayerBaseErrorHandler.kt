/*
 * Turns ExoPlayer playback exceptions into PlayerCoreError values, and for some of them restarts
 * playback, stops the player or switches to a fallback stream. handlePlayerError first parses any
 * JSON error body from an HTTP response in the cause chain. tryHandleAndGetError then tries the
 * base classification, then a fallback stream switch, and otherwise returns a PropagationError;
 * the result goes to the error listener. Restarts run through the callback set by
 * addRestartPlaybackCallback, and if none is set, restart-style errors are still returned but
 * nothing restarts. Decoder failures share one timestamp, so a restart happens only when 30
 * seconds have passed since the previous decoder failure.
 */
package de.cyletra.vp2gen.core.player.error

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.DrmError
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.ServerSideError
import de.cyletra.vp2gen.exception.MaxParallelStreamsException
import de.cyletra.vp2gen.exception.PlayerDecoderInitializationException
import de.cyletra.vp2gen.geoblocking.model.PlayerGeoBlockingUnauthorizedException
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.offline.model.RenewableLicense
import de.cyletra.vp2gen.util.getFirstSubCauseOfType

import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

open class PlayerBaseErrorHandler(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val gson: Gson,
    private val playerConfigProvider: PlayerConfigProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val preferences: PlayerPreferences,
    private val playerErrorListener: PlayerCoreErrorListener,
    private val cbcForwardingPlayer: CBCForwardingPlayer,
    private val timeProvider: PlayerTimeProvider,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * Time in ms of the last decoder initialization failure. Starting at 0 makes the first failure
     * count as a restartable one whenever currentTimeInMs is already at least 30000.
     */
    private var lastDecoderExceptionSystemTime: Long = 0
    /**
     * Holds at most one callback; addRestartPlaybackCallback replaces it rather than adding
     * another.
     */
    protected var restartPlaybackCallback: (suspend () -> Unit)? = null

    /**
     * Returns null when no InvalidResponseCodeException is in the cause chain, since Gson returns
     * null for a null JSON string. Only JsonSyntaxException is caught and logged; any other
     * parsing failure propagates to the caller.
     */
    private fun extractServerSideError(exception: Exception): ServerSideError? {
        val invalidResponseException =
            exception.getFirstSubCauseOfType(InvalidResponseCodeException::class) as? InvalidResponseCodeException
        val errorJsonString = invalidResponseException?.responseBody?.toString(Charsets.UTF_8)
        return try {
            gson.fromJson(
                errorJsonString,
                ServerSideError::class.java
            )
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to parse drm error json! \n $errorJsonString")
            null
        }
    }

    /**
     * Checks run in a fixed order: max-devices, then geoblocking (both need an
     * InvalidResponseCodeException in the chain), then an expired offline license, and finally
     * GeneralDrmError.
     */
    private suspend fun getDrmSessionError(
        exception: Exception,
        serverSideError: ServerSideError?,
    ): PlayerCoreError {
        val invalidResponseException =
            exception.getFirstSubCauseOfType(InvalidResponseCodeException::class) as? InvalidResponseCodeException
        if (invalidResponseException != null) {
            // Runs before the geoblocking check, so a 403 whose body contains the device-check
            // marker is reported as max devices even if its error code lies in the geoblocking
            // range.
            if (isForbiddenMaxDevicesResponse(invalidResponseException)) {
                return PlayerCoreError.MaxDevicesInAccountError(
                    MaxParallelStreamsException("Max amount of devices in account reached!", exception),
                    serverSideError?.toErrorCode(),
                    serverSideError?.errorMessage
                )
            } else if (isForbiddenGeoblockedResponse(
                    invalidResponseException.responseCode,
                    serverSideError
                )
            ) {
                return PlayerCoreError.GeoBlockingError(
                    PlayerGeoBlockingUnauthorizedException(),
                    serverSideError?.toErrorCode(),
                    serverSideError?.errorMessage
                )
            }
        }

        val playerConfig = playerConfigProvider.getPlayerConfig()
        // The expiry check applies only offline and only when a stored license matches the current
        // license server. With no match, or a valid license, the result falls through to
        // GeneralDrmError.
        if (playerConfig.isOffline) {
            getLicense()?.let { license ->
                if (!license.isValid()) {
                    return PlayerCoreError.ExpiredLicenseError(
                        exception,
                        serverSideError?.errorMessage
                    )
                }
            }
        }

        return PlayerCoreError.GeneralDrmError(
            exception,
            serverSideError?.toErrorCode(),
            serverSideError?.errorMessage
        )
    }

    /**
     * Returns null if there is no current license server or it has no address; otherwise returns
     * the first stored license whose url equals the address exactly.
     */
    private suspend fun getLicense(): RenewableLicense? {
        val licenseServer = videoConfigProvider.getCurrentLicenseServer() ?: return null
        val address = licenseServer.address ?: return null
        return preferences.offlineLicenses.find { license ->
            license.url == address
        }
    }

    /**
     * Every result reaches the listener, including handled ones where playback was restarted.
     */
    open suspend fun handlePlayerError(exception: Exception): PlayerCoreError {
        val serverSideError = extractServerSideError(exception)
        errorReportingProvider.leaveBreadcrumb("CBCPlayer::handlePlayerError $exception")
        return tryHandleAndGetError(exception, serverSideError).apply {
            playerErrorListener.onError(this)
        }
    }

    private fun isDrmException(exception: Exception): Boolean {
        return isSourceDrmSessionException(exception) || exception is MediaDrmCallbackException
    }

    /**
     * Updates the stored time on every call, so the gap is measured from the previous decoder
     * failure. Example: failures at 100000, 120000 and 160000 ms give gaps of 20000 (false, under
     * 30000) and then 40000 (true).
     */
    private fun isFirstDecoderErrorSinceAWhile(): Boolean {
        val time = timeProvider.currentTimeInMs
        val timeSinceLastTry = time - lastDecoderExceptionSystemTime
        lastDecoderExceptionSystemTime = time
        return timeSinceLastTry >= MIN_TIME_BETWEEN_DECODER_EXCEPTIONS_TO_RETRY
    }

    /**
     * Example: a 403 with errorCode equal to the Geoblocking code plus 5 gives true, plus 100
     * gives false, and a null serverSideError or null errorCode gives false.
     */
    private fun isForbiddenGeoblockedResponse(httpCode: Int, errorResponse: ServerSideError?): Boolean {
        return httpCode == HttpURLConnection.HTTP_FORBIDDEN && errorResponse?.errorCode
            ?.let { isInGeoBlockingErrorCodeRange(it) } == true
    }

    private fun isForbiddenMaxDevicesResponse(exception: InvalidResponseCodeException): Boolean {
        // Decodes the whole response body as UTF-8 and checks for the marker as a substring, so it
        // works without a parsed ServerSideError.
        val invalidResponseString = exception.responseBody.toString(Charsets.UTF_8)
        return exception.responseCode == HttpURLConnection.HTTP_FORBIDDEN && invalidResponseString.contains("forbidden.by.devicecheck")
    }

    private fun isInGeoBlockingErrorCodeRange(code: Int): Boolean {
        // Half-open range: a base code of B matches B through B+99.
        return code >= DrmError.Geoblocking.errorCode && code < DrmError.Geoblocking.errorCode + 100
    }

    private fun isSourceDrmSessionException(exception: Exception): Boolean {
        // DRM related playback error codes lie in the 6000..6999 range
        if (exception is PlaybackException && exception.errorCode >= 6000 && exception.errorCode < 7000) {
            return true
        }
        if (exception is ExoPlaybackException &&
            exception.type == ExoPlaybackException.TYPE_SOURCE &&
            exception.sourceException is DrmSessionException
        ) {
            return true
        }
        return false
    }

    /**
     * The order of branches decides the outcome. Behind-live-window comes first. A decoder failure
     * restarts only if it is the first within 30 seconds. Connectivity comes before the
     * consecutive-decoder branch. DRM is last. The decoder branches look only at the direct cause,
     * not the whole chain. The default argument parses the body only when the caller omits it.
     */
    private suspend fun tryBasePlayerHandleAndGetError(
        exception: Exception,
        serverSideError: ServerSideError? = extractServerSideError(exception),
    ): PlayerCoreError? {
        return when {
            isBehindLiveWindowException(exception) -> {
                errorReportingProvider.leaveBreadcrumb("got BehindLiveWindowException")
                restartPlaybackCallback?.invoke()
                PlayerCoreError.HandledBehindLiveWindowError(exception)
            }

            (exception.cause is DecoderInitializationException && isFirstDecoderErrorSinceAWhile()) -> {
                // Restarting instead of stopping; a second decoder failure within 30 seconds skips
                // this branch and reaches the stop branches below.
                restartPlaybackCallback?.invoke()
                PlayerCoreError.HandledDecodeInitializationError(
                    PlayerDecoderInitializationException(
                        exception.message ?: "DECODER_INITIALIZATION_FAILED",
                        exception
                    )
                )
            }

            // A decoder failure whose chain also holds a network exception lands here when it is
            // not the first in 30 seconds.
            isConnectivityIssue(exception) -> {
                errorReportingProvider.leaveBreadcrumb("Connectivity issue while playing content.")
                stopOnError(exception)
                PlayerCoreError.ConnectivityIssueError(exception)
            }

            exception.cause is DecoderInitializationException -> {
                stopOnError(exception)
                PlayerCoreError.ConsecutiveDecodeInitializationError(
                    PlayerDecoderInitializationException(
                        exception.message ?: "DECODER_INITIALIZATION_FAILED",
                        exception
                    )
                )
            }

            isDrmException(exception) -> {
                stopOnError(exception)
                errorReportingProvider.leaveBreadcrumb("got DrmSession.DrmSessionException")
                // The explicit return leaves the function directly, with the same effect as
                // yielding the value from the when.
                return getDrmSessionError(exception, serverSideError)
            }

            else -> null
        }
    }

    /**
     * Open so subclasses can add cases; the base classification wins over the fallback switch, and
     * PropagationError is the result when neither applies.
     */
    protected open suspend fun tryHandleAndGetError(
        exception: Exception,
        serverSideError: ServerSideError?,
    ): PlayerCoreError {
        tryBasePlayerHandleAndGetError(exception, serverSideError)?.let { return it }
        trySwitchOnFallbackStream(exception, serverSideError)?.let { return it }
        return PlayerCoreError.PropagationError(
            exception,
            serverSideError?.toErrorCode(),
            serverSideError?.errorMessage
        )
    }

    fun addRestartPlaybackCallback(callback: suspend () -> Unit) {
        restartPlaybackCallback = callback
    }

    protected fun isBehindLiveWindowException(exception: Exception): Boolean {
        if (exception is BehindLiveWindowException) {
            return true
        } else if (exception is ExoPlaybackException) {
            // Only source-type errors are inspected; any other ExoPlaybackException type returns
            // false without checking the error code.
            return if (exception.type != ExoPlaybackException.TYPE_SOURCE) false else exception.sourceException is BehindLiveWindowException
        } else if (exception is PlaybackException) {
            val isBehindLiveWindowErrorCode: Boolean =
                exception.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
            val isBehindLiveWindowCause = exception.cause is BehindLiveWindowException
            return isBehindLiveWindowErrorCode || isBehindLiveWindowCause
        }
        return false
    }

    /**
     * Searches the cause chain for each of three types in turn and stops at the first hit. The
     * cast to IOException holds because all three types extend it.
     */
    protected fun isConnectivityIssue(exception: Exception): Boolean {
        val connectivityExceptions = listOf(
            SocketTimeoutException::class,
            UnknownHostException::class,
            ConnectException::class,
        )
        for (connectivityException in connectivityExceptions) {
            val connectivityIssue =
                exception.getFirstSubCauseOfType(connectivityException) as IOException?
            if (connectivityIssue != null) {
                errorReportingProvider.leaveBreadcrumb("Connectivity Issue: ${connectivityIssue.message}")
                return true
            }
        }
        return false
    }

    /**
     * Runs on mainDispatcher, which is Dispatchers.Main unless injected, so player calls happen
     * there. playWhenReady is cleared before the player is stopped.
     */
    protected suspend fun stopOnError(cause: Throwable) {
        withContext(mainDispatcher) {
            errorReportingProvider.leaveBreadcrumb("CBCPlayerBase.stopOnError")
            cbcForwardingPlayer.playWhenReady = false
            cbcForwardingPlayer.stopOnError(cause)
        }
    }

    suspend fun trySwitchOnFallbackStream(
        exception: Exception,
        serverSideError: ServerSideError? = null,
    ): PlayerCoreError? {
        // The provider's boolean decides; false gives null, and the caller then falls back to
        // PropagationError.
        if (videoConfigProvider.switchToFallbackStream()) {
            errorReportingProvider.leaveBreadcrumb("Switching to fallback stream")
            restartPlaybackCallback?.invoke()
            return PlayerCoreError.HandledPropagationError(exception, serverSideError?.errorMessage)
        }
        return null
    }

    companion object {
        /**
         * Thirty seconds, in ms, compared against the gap between decoder failures.
         */
        const val MIN_TIME_BETWEEN_DECODER_EXCEPTIONS_TO_RETRY = 30_000L
    }
}
