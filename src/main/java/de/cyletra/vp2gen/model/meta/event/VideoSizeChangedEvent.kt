/*
 * A player event with the new video size, the unapplied rotation in degrees and the pixel ratio.
 */
package de.cyletra.vp2gen.model.meta.event

class VideoSizeChangedEvent(
    val width: Int,
    val height: Int,
    val unappliedRotationDegrees: Int,
    val pixelWidthHeightRatio: Float,
) : PlayerEvent()
