package de.elletec.plus.functionality.player.audiofocus.abstractions

import de.elletec.plus.functionality.player.audiofocus.entities.AudioFocusAction
import kotlinx.coroutines.flow.Flow

/**
 * Asks the system for audio focus before playback and reports what the player should do when
 * another app takes or returns the focus.
 */
interface AudioFocusController {
    val onAudioFocusChange: Flow<AudioFocusAction>

    /**
     * True when the focus was granted, so playback may start.
     */
    fun requestFocus(): Boolean

    fun abandonFocus()
}
