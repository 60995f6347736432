package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.WatchFormatType

/**
 * Unlike TeaserWidgetDefault, tier is required here. Episodes is star-projected, so its elements
 * read as Any? and need a type check before use.
 */
data class TeaserWidgetDownloadedFormat(
    override val id: String,
    override val mediaType: MediaType,
    // MEDIA TIER
    override val tier: MediaTier,
    // CONTENT TYPE
    override val contentType: ContentType,
    // DOWNLOAD STATE
    override val videoDownloadState: VideoDownloadState,
    override val timestamp: Long,
    // AGE RATING
    override val ageRating: Int,
    val formatType: WatchFormatType,
    val title: String,
    val watchTeaserImages: WatchTeaserImages,
    val episodes: List<*>
) : TeaserWidgetWatchDownloaded()
