/*
 * Sends a player exception to the wrapper's error use case. It passes the player's current
 * playback state, mapped to the app's player state type, and the wrapper's error flow; run must be
 * called from a coroutine.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext

import de.elletec.plus.functionality.player.deezer.data.mapper.toPlayerState

internal class DeezerPlayerErrorCallback(
    private val player: DeezerPlayerWrapperImpl,
    private val context: DeezerPlayerExceptionContext,
) {
    suspend fun run() {
        player.handleErrorUseCase.handleError(
            exceptionContext = context,
            currentPlayerState = player.deezerPlayer.playbackState.toPlayerState(),
            errorFlow = player.errorFlow,
        )
    }
}
