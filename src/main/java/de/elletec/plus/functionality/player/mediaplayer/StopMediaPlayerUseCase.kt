package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * Stops the media player (abstraction over the internal player used).
 */
class StopMediaPlayerUseCase @Inject internal constructor(
    private val mediaPlayer: MediaPlayer
) {

    /**
     * Both flags go to the MediaPlayer unchanged, which decides what stopping covers.
     */
    fun stop(stopOnlyLocal: Boolean = false, videoActivityLifecycleStop: Boolean = false) {
        mediaPlayer.stop(stopOnlyLocal, videoActivityLifecycleStop)
    }
}
