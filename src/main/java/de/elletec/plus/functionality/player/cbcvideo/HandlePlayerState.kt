/*
 * Logs each player state change and, while playing, reports the current playlist and actions to
 * the event callback.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.functionality.player.cbccommon.mapper.stateToPlayerState

internal suspend fun CbcVideoPlayerWrapperImpl.handlePlayerState(state: PlayerState) {
    logger.d(TAG, "state changed ${state.state.stateToPlayerState()}")
    if (state.state == PlayerState.State.PLAYING) {
        // Skipped when no playlist is set.
        playlist?.let { eventCallback.onPlaylistAction(it, actions) }
    }
}
