package de.cyletra.player.ui

import de.cyletra.player.ui.skip.autoPlay.AutoplayEnabled
import de.cyletra.vp2gen.PlayerControlsApi
import kotlinx.coroutines.flow.Flow

/**
 * What the host gets once the player is prepared: the player's controls, the autoplay choice made
 * when content completes, and the error codes the player reports.
 */
class PlayerVideoAPI(
    val controls: PlayerControlsApi,
    val autoplayEnabled: Flow<AutoplayEnabled>,
    val errorCodes: Flow<ErrorCode>,
)
