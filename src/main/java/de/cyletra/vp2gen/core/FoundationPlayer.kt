package de.cyletra.vp2gen.core

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * This public API is used to access the player and it's state.
 * */
public interface FoundationPlayer {
    /**
     * Current state of the player, read-only through this interface.
     */
    public val playerState: PlayerState
}
