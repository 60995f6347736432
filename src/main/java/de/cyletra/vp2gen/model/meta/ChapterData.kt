/*
 * Holds a start and an end position, both in milliseconds.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

@Keep
data class ChapterData(
    val startPositionMs: Long,
    val endPositionMs: Long,
)
