/*
 * Holds a MediaPlayer dependency and declares no members beyond it.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class PauseAudiobookUseCase(
    private val mediaPlayer: MediaPlayer,
) {

}
