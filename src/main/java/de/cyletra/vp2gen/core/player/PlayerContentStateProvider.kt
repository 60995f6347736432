package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.model.meta.PlayerContentState

import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies the current [PlayerContentState] of the player content as a [StateFlow].
 */
interface PlayerContentStateProvider {

    /**
     * A StateFlow always holds a value, so new collectors get the latest state immediately.
     */
    val contentStateFlow: StateFlow<PlayerContentState>
}
