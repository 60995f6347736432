/*
 * Event wrapping one PlayerState; data class equality delegates to PlayerState's equals.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.model.meta.PlayerState

data class Tick(val playerState: PlayerState) : Event
