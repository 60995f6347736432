package de.elletec.plus.functionality.watch.watchvod.data.mappers

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDB
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages

/**
 * A format entry always carries None as its download state, with FREE tier and SERIES type.
 * Per-item states exist only in episodes, whose ids it lists. Missing artwork becomes an empty
 * string with an empty alt text. The stored records carry no size, so sizeBytes starts at 0.
 */
fun OfflineFormatDataDB.toTeaserWidgetDownloadedFormat(
    timestamp: Long,
    episodes: List<String>
) = TeaserWidgetDownloadedFormat(
    id = formatId,
    mediaType = MediaType.SERIES,
    tier = MediaTier.FREE,
    contentType = ContentType.WATCH_FORMAT,
    videoDownloadState = VideoDownloadState.None,
    sizeBytes = 0L,
    timestamp = timestamp,
    ageRating = ageRating,
    formatType = formatType,
    title = title,
    watchTeaserImages = WatchTeaserImages(
        artworkPortrait = WatchImage(imageSource = artworkPortrait ?: "", altText = ""),
        artworkLandscape = WatchImage(imageSource = artworkLandscape ?: "", altText = "")
    ),
    episodes = episodes
)

/**
 * The download state comes from the stored state, so a stored Available shows as Downloadable. The
 * record timestamp is used both for the teaser and as the availability start.
 */
fun OfflineVideoDB.toTeaserWidgetDownloadedMovie() = TeaserWidgetDownloadedMovie(
    id = this.teaserInformation.id,
    duration = this.teaserInformation.duration,
    mediaType = MediaType.MOVIE,
    tier = MediaTier.FREE,
    title = this.teaserInformation.title,
    watchTeaserImages = WatchTeaserImages(
        artworkPortrait = WatchImage(teaserInformation.artworkPortrait ?: "", ""),
        artworkLandscape = WatchImage(teaserInformation.artworkLandscape ?: "", "")
    ),
    ageRating = this.teaserInformation.ageRating,
    contentType = ContentType.MOVIE,
    timestamp = this.timestamp,
    availability = Availability(
        availableUntil = this.timestamp,
        availableForDuration = this.availabilityDays,
        startPlayAfterFirstView = this.firstUsage,
        availableForDurationAfterFirstView = this.usageHours
    ),
    remainingAvailability = null,
    sizeBytes = 0L,
    viewProgress = null,
    videoDownloadState = this.state.toVideoDownloadState(),
    licenses = this.licenses.map {
        // The stored License has no certificate URL, so it is rebuilt as an empty string. Callers
        // must not rely on it for downloaded items.
        PlayoutLicense(
            certificateUrl = "",
            licenseUrl = it.licenseUrl,
            type = it.playerConfigVariantType
        )
    },
    uri = this.uri
)

/**
 * This matches toTeaserWidgetDownloadedMovie field for field, except the download state is always
 * None whatever is stored. Change both together when fields change.
 */
fun OfflineVideoDB.toTeaserWidgetDownloadedMovieWithoutDownloadState() = TeaserWidgetDownloadedMovie(
    id = this.teaserInformation.id,
    duration = this.teaserInformation.duration,
    mediaType = MediaType.MOVIE,
    tier = MediaTier.FREE,
    title = this.teaserInformation.title,
    watchTeaserImages = WatchTeaserImages(
        artworkPortrait = WatchImage(teaserInformation.artworkPortrait ?: "", ""),
        artworkLandscape = WatchImage(teaserInformation.artworkLandscape ?: "", "")
    ),
    ageRating = this.teaserInformation.ageRating,
    contentType = ContentType.MOVIE,
    timestamp = this.timestamp,
    availability = Availability(
        availableUntil = this.timestamp,
        availableForDuration = this.availabilityDays,
        startPlayAfterFirstView = this.firstUsage,
        availableForDurationAfterFirstView = this.usageHours
    ),
    remainingAvailability = null,
    sizeBytes = 0L,
    viewProgress = null,
    videoDownloadState = VideoDownloadState.None,
    licenses = this.licenses.map {
        // certificateUrl is empty here for the same reason as in the mapper above.
        PlayoutLicense(
            certificateUrl = "",
            licenseUrl = it.licenseUrl,
            type = it.playerConfigVariantType
        )
    },
    uri = this.uri
)
