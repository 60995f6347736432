package de.cyletra.vp2gen.core.exo2

import de.cyletra.vp2gen.model.meta.PlayerError
import de.cyletra.vp2gen.model.meta.event.PlayerEvent

/**
 * Receives what the player's listeners observe and passes it on as a State.
 */
interface StatePropagator {
    fun propagateEventState(playerEvent: PlayerEvent)

    fun propagateErrorState(playerError: PlayerError, exception: Exception)
}
