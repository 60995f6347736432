package de.cyletra.vp2gen.model.meta

import de.cyletra.vp2gen.error.PlayerCoreError

/**
 * playerState starts with all defaults and is non-null; playerError may be null.
 */
class State {
    var playerState = PlayerState()
    var playerError: PlayerCoreError? = null

    override fun toString(): String {
        return "State(playerState=$playerState, playerError=$playerError)"
    }
}
