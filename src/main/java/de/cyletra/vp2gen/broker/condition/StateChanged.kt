package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Checks, if the state has changed, since the last time of invocation
 */
class StateChanged: AbstractCondition {

        var lastState: PlayerState.State? = null

        override suspend fun isMet(state: PlayerState?): Boolean {

            // The first non-null state counts as a change, because the record starts null. A null
            // state after a non-null one also counts.
            val hasChanged = this.lastState != state?.state

            if (hasChanged) this.lastState = state?.state

            return hasChanged
        }
}
