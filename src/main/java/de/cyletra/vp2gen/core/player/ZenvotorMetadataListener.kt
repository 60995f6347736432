package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.zenvotor.model.AdMetadata

/**
 * Forwards zenvotor ad metadata updates to the player's state handler
 */
internal class ZenvotorMetadataListener(private val player: CBCPlayer) : (AdMetadata?) -> Unit {
    /**
     * A null metadata is passed on to the state handler unchanged.
     */
    override fun invoke(metadata: AdMetadata?) {
        player.stateHandler.updateAdMetadata(metadata)
    }
}
