/*
 * Suspending check of whether a condition holds for a nullable PlayerState.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

interface AbstractCondition {
    suspend fun isMet(state: PlayerState?): Boolean
}
