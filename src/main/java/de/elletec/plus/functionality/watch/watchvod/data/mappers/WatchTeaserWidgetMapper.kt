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
 * Per-item states exist only in episodes. Missing artwork becomes an empty string with an empty
 * fallback.
 */
fun OfflineFormatDataDB.toTeaserWidgetDownloadedFormat(
    timestamp: Long,
    episodes: List<TeaserWidgetDownloadedMovie>
) = TeaserWidgetDownloadedFormat(
    id = formatId,
    mediaType = MediaType.SERIES,
    tier = MediaTier.FREE,
    contentType = ContentType.WATCH_FORMAT,
    downloadState = VideoDownloadState.None,
    timestamp = timestamp,
    ageRating = ageRating,
    formatType = formatType,
    title = title,
    watchImages = WatchTeaserImages(
        watchImageLandscape = WatchImage(string = artworkPortrait ?: "", fallback = ""),
        watchImagePortrait = WatchImage(string = artworkLandscape ?: "", fallback = "")
    ),
    watchVideos = episodes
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
    watchImages = WatchTeaserImages(
        watchImageLandscape = WatchImage(teaserInformation.artworkLandscape ?: "", ""),
        watchImagePortrait = WatchImage(teaserInformation.artworkPortrait ?: "", "")
    ),
    ageRating = this.teaserInformation.ageRating,
    contentType = ContentType.MOVIE,
    timestamp = this.timestamp,
    availability = Availability(
        timestamp = this.timestamp,
        days = this.availabilityDays,
        firstUseLifeTimeInDays = this.firstUsage,
        maxUsageHours = this.usageHours
    ),
    watchProgress = null,
    downloadState = this.state.toVideoDownloadState(),
    licenses = this.licenses.map {
        // The stored License has no keyId, so it is rebuilt as an empty string. Callers must not
        // rely on it for downloaded items.
        PlayoutLicense(
            keyId = "",
            licenseUrl = it.licenseUrl,
            type = it.playerConfigVariantType
        )
    },
    uri = this.uri,
    vpaidUrl = null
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
    watchImages = WatchTeaserImages(
        watchImageLandscape = WatchImage(teaserInformation.artworkLandscape ?: "", ""),
        watchImagePortrait = WatchImage(teaserInformation.artworkPortrait ?: "", "")
    ),
    ageRating = this.teaserInformation.ageRating,
    contentType = ContentType.MOVIE,
    timestamp = this.timestamp,
    availability = Availability(
        timestamp = this.timestamp,
        days = this.availabilityDays,
        firstUseLifeTimeInDays = this.firstUsage,
        maxUsageHours = this.usageHours
    ),
    watchProgress = null,
    downloadState = VideoDownloadState.None,
    licenses = this.licenses.map {
        // keyId is empty here for the same reason as in the mapper above.
        PlayoutLicense(
            keyId = "",
            licenseUrl = it.licenseUrl,
            type = it.playerConfigVariantType
        )
    },
    uri = this.uri,
    vpaidUrl = null
)
