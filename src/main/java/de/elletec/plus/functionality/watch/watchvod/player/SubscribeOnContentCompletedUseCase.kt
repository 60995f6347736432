package de.elletec.plus.functionality.watch.watchvod.player

import javax.inject.Inject
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class SubscribeOnContentCompletedUseCase internal @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Returns the player's progress stream unchanged, with no completion filtering.
     */
    fun observeContentCompleted() =
        mediaPlayer.getProgress()
}
