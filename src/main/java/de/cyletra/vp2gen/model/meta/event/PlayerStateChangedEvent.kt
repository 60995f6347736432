/*
 * A player event with no data that marks a change of the player's state.
 */
package de.cyletra.vp2gen.model.meta.event

class PlayerStateChangedEvent : PlayerEvent()
