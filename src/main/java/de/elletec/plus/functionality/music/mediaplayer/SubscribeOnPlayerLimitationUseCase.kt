package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class SubscribeOnPlayerLimitationUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Passes the player's limitations through with no mapping or filtering.
     */
    fun observeLimitation() = mediaPlayer.getPlayerLimitation()
}
