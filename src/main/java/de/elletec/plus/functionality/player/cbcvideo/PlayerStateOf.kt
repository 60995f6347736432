/*
 * Converts a player content state into a CbcPlayerState by delegating entirely to the
 * contentToPlayerState mapper extension, keeping no state of its own.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.mapper.contentToPlayerState

internal suspend fun playerStateOf(state: PlayerContentState): CbcPlayerState {
    return state.contentToPlayerState()
}
