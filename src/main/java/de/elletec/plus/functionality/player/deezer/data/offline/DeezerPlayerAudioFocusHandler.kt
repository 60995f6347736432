/*
 * Turns audio focus changes into actions on the wrapped player. It pauses or restarts playback, or
 * sets the underlying player's volume to a tenth when ducking and back to full when unducking.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.player.audiofocus.entities.AudioFocusChange

internal class DeezerPlayerAudioFocusHandler(
    private val player: DeezerPlayerWrapperImpl,
) {
    fun handle(change: AudioFocusChange) {
        when (change) {
            AudioFocusChange.PausePlayback -> player.pausePlayback(false)
            AudioFocusChange.RestartPlayback -> player.play()
            AudioFocusChange.DuckVolume -> player.deezerPlayer.volume = 0.1f
            AudioFocusChange.UnDuckVolume -> player.deezerPlayer.volume = 1f
        }
    }
}
