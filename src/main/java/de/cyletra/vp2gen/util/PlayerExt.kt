/*
 * Seeks by a relative offset, clamped to the duration when it is known and never below zero.
 */
package de.cyletra.vp2gen.util

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import kotlin.math.max
import kotlin.math.min

fun Player.seekToOffset(offsetMs: Long) {
    var position = currentPosition + offsetMs
    val duration = duration
    if (duration != C.TIME_UNSET) {
        position = min(position, duration)
    }
    // E.g. position 2000 with offset -5000 seeks to 0.
    position = max(position, 0L)
    seekTo(position)
}
