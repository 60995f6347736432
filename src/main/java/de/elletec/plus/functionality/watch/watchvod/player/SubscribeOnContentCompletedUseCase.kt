package de.elletec.plus.functionality.watch.watchvod.player

import javax.inject.Inject
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class SubscribeOnContentCompletedUseCase internal @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Emits each time the player reports that its content finished.
     */
    fun observeContentCompleted() =
        mediaPlayer.getContentCompleted()
}
