package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class GetSkipControlsStateUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * The skip controls state is the player's loading state, returned as is.
     */
    fun getSkipControlsState() = mediaPlayer.getLoadingState()
}
