/*
 * Typed record of the chapter and position reached in an audiobook, with its last update time.
 */
package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.entities.common.Rrn
import kotlin.time.Duration
import kotlinx.datetime.Instant

data class OnlineListenProgress(
    val rrn: Rrn,
    val chapterRrn: Rrn,
    val playedDurationInChapter: Duration,
    val updated: Instant
)
