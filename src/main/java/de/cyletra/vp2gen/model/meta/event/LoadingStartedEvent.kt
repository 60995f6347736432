/*
 * A player event for a started load: its source id, length, type, trigger, format and media span
 * in milliseconds.
 */
package de.cyletra.vp2gen.model.meta.event

import com.google.android.exoplayer2.Format

class LoadingStartedEvent(
    val sourceId: Long,
    val length: Long,
    val type: Int,
    val trigger: Int,
    val format: Format?,
    val mediaStartTimeMs: Long,
    val mediaEndTimeMs: Long,
) : PlayerEvent()
