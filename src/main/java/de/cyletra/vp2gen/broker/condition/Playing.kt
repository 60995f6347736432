/*
 * True only for a PLAYING state. All instances are equal and share one hash, since the class holds
 * no fields.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

class Playing : AbstractCondition {

    override suspend fun isMet(state: PlayerState?): Boolean {
        return PlayerState.State.PLAYING == state?.state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode() = javaClass.hashCode()
}
