/*
 * Moves the media player forward by a fixed positive amount, 15 seconds by default, without
 * passing the track's total duration. invoke converts a progress snapshot, whose position is in
 * seconds and whose length is in milliseconds, into Durations for seekWithinTotal.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

class SeekForwardUseCase(
    private val mediaPlayer: MediaPlayer,
    private val amountToSkip: Duration,
) {
    @Inject constructor(mediaPlayer: MediaPlayer) : this(mediaPlayer, 15.seconds)

    init {
        // Zero and negative amounts throw IllegalArgumentException here.
        require(amountToSkip.isPositive())
    }

    operator fun invoke(playerProgress: PlayerProgress) {
        seekWithinTotal(
            playerProgress.currentProgressInSeconds.seconds,
            playerProgress.totalDurationInMillis.milliseconds,
        )
    }

    private fun minDuration(
        a: Duration,
        b: Duration,
    ) = if (a < b) {
        a
    } else {
        b
    }

    fun seekWithinTotal(
        currentProgress: Duration,
        totalDuration: Duration,
    ) {
        val delta = currentProgress + amountToSkip
        // For example, at 50 s of a 60 s track the 65 s target is clamped to 60000 ms.
        mediaPlayer.seekTo(minDuration(delta, totalDuration).inWholeMilliseconds)
    }
}
