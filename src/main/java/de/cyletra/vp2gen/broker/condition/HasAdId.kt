package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Represents a condition that is met when the player state has an ad ID.
 *
 */
class HasAdId : AbstractCondition {
    override suspend fun isMet(state: PlayerState?): Boolean {
        // A null state and a null ad ID both yield false.
        return state?.adId != null
    }
}
