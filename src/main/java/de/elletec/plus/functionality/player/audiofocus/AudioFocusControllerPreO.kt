package de.elletec.plus.functionality.player.audiofocus

import android.media.AudioManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Audio focus below Android O, through the stream-based calls.
 */
class AudioFocusControllerPreO @Inject constructor(
    private val audioManager: AudioManager,
    dispatcher: CoroutineDispatcher,
) : AudioFocusControllerBase(dispatcher) {

    @Suppress("DEPRECATION")
    override fun requestFocus(): Boolean =
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    @Suppress("DEPRECATION")
    override fun abandonFocus() {
        audioManager.abandonAudioFocus(this)
    }
}
