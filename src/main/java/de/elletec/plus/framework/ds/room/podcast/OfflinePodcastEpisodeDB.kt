/*
 * Stores one downloaded podcast episode as a Room row, with listening progress as a whole-number
 * percentage and the download time as epoch milliseconds.
 */
package de.elletec.plus.framework.ds.room.podcast

import androidx.room.Entity
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier

/**
 * The key pairs the episode's rrn with parentRrn, so the same episode rrn can have one row per
 * parent; personalizationId is not part of the key.
 */
@Entity(
    primaryKeys = ["rrn", "parentRrn"],
)
data class OfflinePodcastEpisodeDB(
    val personalizationId: String,
    val rrn: String,
    val parentRrn: String,
    val title: String,
    val description: String,
    val releaseDate: String,
    val durationInSeconds: Int,
    val remoteUrl: String,
    val number: Int,
    val coverImageUrl: String,
    val coverImageAltText: String?,
    val contentSource: String?,
    var percentageListened: Int,
    val isCompleted: Boolean,
    val contentType: ContentType,
    val mediaTier: MediaTier,
    val canonicalUrl: String,
    val episodeType: EpisodeType,
    val nextEpisodeId: String?,
    val downloadedDate: Long,
)
