package de.cyletra.vp2gen.core.player

/**
 * Handler for getting the current ad playing state of the player.
 *
 * @property base The [CBCPlayerBase] class to access the required variables.
 */
internal class IsPlayingAdAction(private val base: CBCPlayerBase) {
    /**
     * Returns the current ad playing state of the player of type [Boolean].
     */
    operator fun invoke() = base.cbcForwardingPlayer.isPlayingAd
}
