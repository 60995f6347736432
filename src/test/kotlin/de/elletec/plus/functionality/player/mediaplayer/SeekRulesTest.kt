/*
 * Drives SeekForwardUseCase and SeekBackwardUseCase against RecordingMediaPlayer and compares the
 * seek commands they send.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.SeekBackwardUseCase.UnderflowBehavior
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The skip buttons of the audio players (podcast, audiobook, music): 15 s steps within the track. */
class SeekRulesTest {

    @Test
    fun forwardSkipStopsAtTheEndOfTheTrack() {
        val player = RecordingMediaPlayer()
        val forward = SeekForwardUseCase(player)
        // 40 s plus 15 s is 55 s, inside the 120 s track, so the player seeks to 55000 ms.
        forward(PlayerProgress(40, totalDurationInMillis = 120_000))
        // 100 s plus 15 s would pass the 110 s end, so the seek is clamped to 110000.
        forward(PlayerProgress(100, totalDurationInMillis = 110_000))
        assertEquals(listOf("seekTo 55000", "seekTo 110000"), player.commands)
    }

    @Test
    fun backwardSkipBeforeTheStartEitherStopsAtZeroOrGoesToThePreviousTrack() = runBlocking {
        val player = RecordingMediaPlayer()
        val backward = SeekBackwardUseCase(player)
        backward.seek(40.seconds)
        backward.seek(10.seconds)
        player.index.value = 2
        // 10 s minus 15 s underflows by 5 s. With a previous track at index 1, this becomes goTo 1
        // with offset -5000.
        backward.seek(10.seconds, UnderflowBehavior.PREVIOUS_TRACK)
        player.index.value = 0
        // At index 0 there is no previous track, so the seek stops at 0.
        backward.seek(10.seconds, UnderflowBehavior.PREVIOUS_TRACK)
        assertEquals(listOf("seekTo 25000", "seekTo 0", "goTo 1 -5000", "seekTo 0"), player.commands)
    }
}
