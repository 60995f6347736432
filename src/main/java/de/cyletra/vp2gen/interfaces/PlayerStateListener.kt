/*
 * A listener that takes a player State through its single update method.
 */
package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.model.meta.State

interface PlayerStateListener {
    fun update(state: State)
}
