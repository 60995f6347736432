/*
 * A player event for a finished load: its source, type, trigger and format, its media span in
 * milliseconds, its timing and the bytes loaded.
 */
package de.cyletra.vp2gen.model.meta.event

import com.google.android.exoplayer2.Format

class LoadingCompletedEvent(
    val source: Long,
    val type: Int,
    val trigger: Int,
    val format: Format?,
    val mediaStartTimeMs: Long,
    val mediaEndTimeMs: Long,
    val elapsedRealtimeMs: Long,
    val loadDurationMs: Long,
    val bytesLoaded: Long,
) : PlayerEvent()
