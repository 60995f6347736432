/*
 * Event holding one Float; the generated equality compares it the way Float.compare does, so NaN
 * equals NaN.
 */
package de.cyletra.vp2gen

public data class AspectRatioChanged(val aspectRatio: Float) : Event
