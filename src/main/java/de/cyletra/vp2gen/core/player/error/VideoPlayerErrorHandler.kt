/*
 * Adds two things to the base player error handling. Each error that handlePlayerError returns is
 * reported with the current player state and session data. Errors whose cause passes the
 * recoverable-exception check trigger a switch to SD. If the switch works, the SD callback and
 * then the restart callback run and a handled error is returned. If not, playback stops and the
 * error type depends on whether SD was already in use. Other errors go to the base class as they
 * are.
 */
package de.cyletra.vp2gen.core.player.error

import com.google.gson.Gson

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerStateHandler
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.ServerSideError
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.ui.PlayerCoreGlue
import de.cyletra.vp2gen.util.causeIsRecoverableExoplayerException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class VideoPlayerErrorHandler(
    val streamingErrorReporting: StreamingErrorReportingNetworkDataSource,
    val playerStateHandler: PlayerStateHandler,
    val glue: PlayerCoreGlue,
    val errorReportingProvider: PlayerErrorReportingProvider,
    val videoConfigProvider: PlayerVideoConfigProvider,
    gson: Gson,
    playerConfigProvider: PlayerConfigProvider,
    preferences: PlayerPreferences,
    playerErrorListener: PlayerCoreErrorListener,
    cbcForwardingPlayer: CBCForwardingPlayer,
    timeProvider: PlayerTimeProvider,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlayerBaseErrorHandler(errorReportingProvider,
        gson,
        playerConfigProvider,
        videoConfigProvider,
        preferences,
        playerErrorListener,
        cbcForwardingPlayer,
        timeProvider,
        mainDispatcher
) {
    /**
     * Stays null until setAfterSwitchToSdCallback is called, and the SD branch skips it while it
     * is null.
     */
    private var afterSwitchToSdCallback: (()->Unit)? = null
    private suspend fun thenSwitchToSd(): Boolean = videoConfigProvider.switchToSD()

    override suspend fun handlePlayerError(exception: Exception): PlayerCoreError {
        // The result is reported with the current player state.
        return super.handlePlayerError(exception)
            .also {
                // The report is built after the base class returns, so it carries the exact error
                // value that is also returned to the caller.
                val state = State().apply {
                    playerError = it
                    playerState = playerStateHandler.currentState
                }
                // The session ID and start timestamp are read from the glue at the time of
                // reporting.
                streamingErrorReporting.report(state, glue.sessionID, glue.sessionStartTS)
            }
    }

    fun setAfterSwitchToSdCallback(callback: () -> Unit) {
        this.afterSwitchToSdCallback = callback
    }

    /**
     * Recoverable cause and a successful switch gives HandledSecurityLevelError. A failed switch
     * gives ConsecutiveSecurityLevelError if SD was already active, and
     * InsufficientSecurityLevelError otherwise.
     */
    override suspend fun tryHandleAndGetError(exception: Exception, serverSideError: ServerSideError?): PlayerCoreError {
        return if (!exception.causeIsRecoverableExoplayerException()) {
            super.tryHandleAndGetError(exception, serverSideError)
        } else {
            if (thenSwitchToSd()) {
                errorReportingProvider.leaveBreadcrumb("Switching to SD because of MediaCodec.CryptoException")
                // The SD callback runs before the restart callback, and either one is skipped if
                // it is null.
                afterSwitchToSdCallback?.invoke()
                restartPlaybackCallback?.invoke()
                PlayerCoreError.HandledSecurityLevelError(
                    exception, serverSideError?.errorMessage
                )
            } else {
                // Playback is stopped in both failure branches before the error is classified.
                stopOnError(exception)
                // The comparison with true treats a null result as not switched, which leads to
                // the insufficient-security-level branch.
                if (videoConfigProvider.hasSwitchedToSd() == true) {
                    errorReportingProvider.leaveBreadcrumb("Consecutive MediaCodec.CryptoException after SD downgrade.")
                    PlayerCoreError.ConsecutiveSecurityLevelError(
                        exception, serverSideError?.errorMessage
                    )
                } else {

                    errorReportingProvider.leaveBreadcrumb(
                        "Unrecoverable MediaCodec.CryptoException." +
                        "The security level or the output protection levels of the device is not \n" +
                        "sufficient to meet the license requirements."
                    )
                    PlayerCoreError.InsufficientSecurityLevelError(
                        exception, serverSideError?.errorMessage
                    )
                }
            }
        }
    }
}
