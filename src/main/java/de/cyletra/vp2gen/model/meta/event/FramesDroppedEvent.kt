/*
 * A player event with a dropped frame count and an elapsed time.
 */
package de.cyletra.vp2gen.model.meta.event

class FramesDroppedEvent(val frameCount: Int, val elapsed: Long) : PlayerEvent()
