package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.PlaybackParameters

/**
 * Apply the [PlaybackParameters] to the [ForwardingPlayer].
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 * @property playbackParameters The [PlaybackParameters] to be applied to the player.
 */
internal class ApplySpeedAction(private val base: CBCPlayerBase, private val playbackParameters: PlaybackParameters) {
    /**
     * Apply the [PlaybackParameters] to the [ForwardingPlayer].
     */
    operator fun invoke() = base.forwardingPlayer.setPlaybackParameters(playbackParameters)
}
