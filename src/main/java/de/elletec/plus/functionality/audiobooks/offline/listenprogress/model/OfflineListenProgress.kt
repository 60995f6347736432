/*
 * Holds one profile's saved position in an audiobook: the chapter, the time played within it and
 * when it was last updated.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress.model

import de.elletec.plus.entities.common.Rrn
import kotlinx.datetime.Instant
import kotlin.time.Duration

data class OfflineListenProgress(
    val profileId: String,
    val rrn: Rrn,
    val chapterRrn: Rrn,
    val playedDurationInChapter: Duration,
    val updated: Instant
)
