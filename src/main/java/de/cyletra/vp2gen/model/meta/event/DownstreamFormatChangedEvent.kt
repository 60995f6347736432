/*
 * A player event for a downstream format change, with its media time in milliseconds.
 */
package de.cyletra.vp2gen.model.meta.event

import com.google.android.exoplayer2.Format

class DownstreamFormatChangedEvent(
    val type: Int,
    val trigger: Int,
    val format: Format?,
    val mediaTimeMs: Long,
) : PlayerEvent()
