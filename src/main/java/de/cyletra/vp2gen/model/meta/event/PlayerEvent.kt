package de.cyletra.vp2gen.model.meta.event

/**
 * An event of the older player layer; the player propagates it in a State to its PlayerStateListener.
 */
abstract class PlayerEvent
