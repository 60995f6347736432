/*
 * Inverts the wrapped condition and passes the same player state through.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

open class Not(val condition: AbstractCondition) : AbstractCondition {
    override suspend fun isMet(state: PlayerState?): Boolean = !condition.isMet(state)
}
