/*
 * Moves the media player backward by a fixed negative amount, which is 15 seconds unless another
 * amount is given. seek adds that amount to the current position. A result that stays at or after
 * zero becomes a plain seekTo. A result below zero goes to handleUnderflow, which either jumps
 * into the previous track or clamps to the start. seekFromProgress turns a progress snapshot's
 * seconds into a Duration and then calls seek.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SeekBackwardUseCase(
    private val mediaPlayer: MediaPlayer,
    private val amountToSkip: Duration,
) {
    @Inject constructor(mediaPlayer: MediaPlayer) : this(mediaPlayer, (-15).seconds)

    init {
        // Zero is rejected too, because the subtraction in seek relies on the amount being
        // strictly negative.
        require(amountToSkip.isNegative())
    }

    // True when the resulting position lies before the start of the current track
    private val Duration.isPositive: Boolean
        get() = isNegative()

    private fun hasPreviousTrack(index: Int): Boolean {
        // Index 0 is the first track, so it has no previous track.
        return index >= 1
    }

    private suspend fun handleUnderflow(
        delta: Duration,
        underflowBehavior: UnderflowBehavior,
    ) {
        val track = mediaPlayer.getCurrentIndex().first()

        if (underflowBehavior == UnderflowBehavior.PREVIOUS_TRACK && hasPreviousTrack(track)) {
            // The negative overshoot is passed as milliseconds, for example -5000 when 10 s minus
            // 15 s leaves -5 s.
            mediaPlayer.goTo(track - 1, delta.inWholeMilliseconds)
        } else {
            // Used when clamping is requested or when the player is already on the first track.
            mediaPlayer.seekTo(0L)
        }
    }

    suspend fun seekFromProgress(
        playerProgress: PlayerProgress,
        underflowBehavior: UnderflowBehavior,
    ) {
        seek(playerProgress.currentProgressInSeconds.seconds, underflowBehavior)
    }

    suspend fun seek(
        currentProgress: Duration,
        underflowBehavior: UnderflowBehavior = UnderflowBehavior.LIMIT_TO_ZERO,
    ) {
        // For example, at 40 s this gives 25 s and seeks to 25000 ms; at exactly 15 s the delta is
        // zero and is not an underflow.
        val delta = currentProgress + amountToSkip

        if (delta.isPositive) {
            handleUnderflow(delta, underflowBehavior)
        } else {
            mediaPlayer.seekTo(delta.inWholeMilliseconds)
        }
    }

    enum class UnderflowBehavior {
        LIMIT_TO_ZERO,
        PREVIOUS_TRACK,
    }
}
