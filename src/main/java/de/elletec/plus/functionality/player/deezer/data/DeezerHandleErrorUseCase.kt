/*
 * Turns player exceptions into a signal on a flow the caller supplies, but only for one case: an
 * unexpected error raised while the player is buffering.
 */
package de.elletec.plus.functionality.player.deezer.data

import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionType

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class DeezerHandleErrorUseCase @Inject constructor() {
    suspend fun handleError(
        context: DeezerPlayerExceptionContext,
        playerState: DeezerPlayerState,
        mutableError: MutableSharedFlow<Unit>
    ) {
        // Any other exception type, and an unexpected error in any other state, is dropped without
        // emitting.
        if (
            context.exception.type == DeezerPlayerExceptionType.UNEXPECTED_ERROR &&
            playerState == DeezerPlayerState.BUFFERING
        ) {
            mutableError.emit(Unit)
        }
    }
}
