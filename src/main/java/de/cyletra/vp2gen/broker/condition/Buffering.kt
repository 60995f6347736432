package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Represents a condition that is met when the player state is buffering.
 *
 */
class Buffering : AbstractCondition {
    override suspend fun isMet(state: PlayerState?): Boolean {
        // A null state never counts as buffering and yields false.
        return state?.state == PlayerState.State.BUFFERING
    }
}
