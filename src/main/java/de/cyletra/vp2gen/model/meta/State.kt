/*
 * Bundles a PlayerState snapshot with an optional error, an optional event and a DRM flag.
 * hasEvent and hasError report whether those nullable fields are set.
 */
package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.model.meta.event.PlayerEvent

class State {
    /**
     * Starts with a default PlayerState, so a new State holds a snapshot from the start.
     */
    var playerState = PlayerState()
    var playerError: PlayerCoreError? = null
    var playerEvent: PlayerEvent? = null
    var isDrmProtected: Boolean = false

    fun hasEvent(): Boolean = playerEvent != null

    fun hasError(): Boolean = playerError != null

    override fun toString(): String {
        return "State(playerState=$playerState, playerError=$playerError)"
    }
}
