/*
 * Defines the common metadata that offline audiobook models implement, letting callers read title,
 * duration, covers and download time regardless of source.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.model

import de.elletec.plus.entities.common.Rrn
import kotlin.time.Duration
import kotlinx.datetime.Instant

interface OfflineAudiobook {
    val rrn: Rrn
    val title: String
    /**
     * Null when the total length is unknown.
     */
    val duration: Duration?
    val coverImages: Map<String, String>
    val downloadDate: Instant
}
