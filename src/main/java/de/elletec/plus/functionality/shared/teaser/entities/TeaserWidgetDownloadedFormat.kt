package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.WatchFormatType

/**
 * Unlike TeaserWidgetDefault, tier is required here. Episodes holds the ids of the downloaded episodes.
 */
data class TeaserWidgetDownloadedFormat(
    override val id: String,
    override val mediaType: MediaType,
    // MEDIA TIER
    val tier: MediaTier,
    // CONTENT TYPE
    override val contentType: ContentType,
    // DOWNLOAD STATE
    override val videoDownloadState: VideoDownloadState,
    override val sizeBytes: Long,
    val timestamp: Long,
    // AGE RATING
    val ageRating: Int,
    val formatType: WatchFormatType,
    val title: String,
    val watchTeaserImages: WatchTeaserImages,
    val episodes: List<String>
) : TeaserWidgetWatchDownloaded() {
    override val mediaTier: MediaTier get() = tier
}
