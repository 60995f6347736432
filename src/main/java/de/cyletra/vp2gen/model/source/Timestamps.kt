/*
 * Playback timing: start position (0 by default), optional chapter data, and continuousPlay (10 by
 * default).
 */
package de.cyletra.vp2gen.model.source

import de.cyletra.vp2gen.model.meta.ChapterData

data class Timestamps(
    val startAtTime: Long = 0,
    val chapterData: ChapterData? = null,
    val continuousPlay: Long = 10,
)
