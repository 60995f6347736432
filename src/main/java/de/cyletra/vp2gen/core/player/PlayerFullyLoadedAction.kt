package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.Player

/**
 * Checks if the player is loading or not.
 *
 * @property base The [CBCPlayerBase] to access the playback state of the player.
 */
internal class PlayerFullyLoadedAction(private val base: CBCPlayerBase) {
    /**
     * Checks if the player state is loading or not.
     */
    operator fun invoke() = base.cbcForwardingPlayer.playbackState != Player.STATE_BUFFERING // STATE_BUFFERING = 2
}
