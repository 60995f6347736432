package de.elletec.plus.functionality.audiobooks.offline.metadata.model

import de.elletec.plus.entities.common.Rrn
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Holds metadata of an audiobook from PRH.
 */
data class OfflinePrhAudiobook(
    override val rrn: Rrn,
    override val title: String,
    val publisher: String?,
    val description: String,
    val releaseDate: LocalDate?,
    override val coverImages: Map<String, String>,
    val speakerNames: List<String>,
    val authorNames: List<String>,
    override val duration: Duration?,
    val prhChapters: List<Chapter>,
    val widevineLicenseUrl: String,
    val widevineDownloadLicenseUrl: String,
    val dashDownloadUrl: String,
    override val downloadDate: Instant,
    val updated: Instant
) : OfflineAudiobook {

    /**
     * Metadata of a chapter of this audiobook.
     */
    data class Chapter(
        val id: String,
        val index: Int,
        val duration: Duration,
        val title: String,
        val dashUrl: String,
        val clipStartPosition: Duration,
        val clipEndPosition: Duration
    )
}
