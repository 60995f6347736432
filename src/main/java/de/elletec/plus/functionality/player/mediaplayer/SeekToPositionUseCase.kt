/*
 * Seeks the media player to an absolute position, truncated to whole milliseconds, with no
 * clamping against the track length.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlin.time.Duration
import javax.inject.Inject

class SeekToPositionUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    operator fun invoke(progress: Duration) {
        mediaPlayer.seekTo(progress.inWholeMilliseconds)
    }
}
