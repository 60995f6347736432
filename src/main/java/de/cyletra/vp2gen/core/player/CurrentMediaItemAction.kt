package de.cyletra.vp2gen.core.player

/**
 * Handler for getting the current media item of the player.
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 */
internal class CurrentMediaItemAction(private val base: CBCPlayerBase) {
    /**
     * Returns the current media item of the player of type [MediaItem?].
     */
    operator fun invoke() = base.cbcForwardingPlayer.currentMediaItem
}
