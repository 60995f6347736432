package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Represents a condition that is met when the player state is content.
 *
 */
class Content : AbstractCondition {
    override suspend fun isMet(state: PlayerState?): Boolean {
        // A null state is never content. Any other state counts as content while no ad is playing.
        return state != null && !state.isAdPlaying
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Content::class.java) return false
        return true
    }

    /**
     * All instances are equal, so they share one hash taken from the class.
     */
    override fun hashCode(): Int {
        return Content::class.java.hashCode()
    }
}
