/*
 * Holds one podcast episode's metadata, playback progress and access details as a data class.
 * Other files turn it into a player track, or pair it with a download state or a podcast title.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import kotlinx.datetime.Instant

/**
 * percentageListened is the only var, and it uses a 0 to 100 scale: the extensions divide the
 * duration by 100 and compare it with 100.0.
 */
data class PodcastEpisode(
    val description: String,
    val durationInSeconds: Int,
    val id: String,
    val parentId: String,
    val number: Int,
    val releaseDate: Instant,
    val downloadedDate: Instant?,
    val title: String,
    val url: String,
    val coverImageUrl: String,
    val coverImageAltText: String?,
    val contentSource: String? = null,
    var percentageListened: Double = 0.0,
    val isCompleted: Boolean = false,
    val contentType: ContentType,
    val mediaTier: MediaTier,
    val canonicalUrl: String,
    val episodeType: EpisodeType,
    val nextEpisodeId: String?,
    val upsellUrl: String? = null,
)
