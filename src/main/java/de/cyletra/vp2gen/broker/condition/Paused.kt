/*
 * True only when the given state is PAUSED; a null state gives false.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

class Paused : AbstractCondition {

    override suspend fun isMet(state: PlayerState?): Boolean {
        return PlayerState.State.PAUSED == state?.state
    }
}
