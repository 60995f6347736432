package de.elletec.plus.functionality.watch.watchvod.data

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.Download
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.EpisodeDownload
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.MovieDownload

/**
 * Only episodes and movies become downloads. Any other content type maps to null, so callers must
 * skip those rows.
 */
private fun OfflineVideoDB.toDownloadByContentType() = when (this.teaserInformation.contentType) {
    // Episodes also carry format id and title, each an empty string when series information is
    // missing.
    ContentType.WATCH_EPISODE -> EpisodeDownload(
        id = teaserInformation.id,
        title = teaserInformation.title,
        fskLevel = teaserInformation.ageRating,
        runtimeInMinutes = teaserInformation.duration,
        videoUrl = uri,
        licenses = licenses.map {
            // The first license argument is always empty; only URL and CDN token come from the
            // stored row.
            PlayoutLicense(
                "",
                licenseUrl = it.licenseUrl,
                cdnToken = it.cdnToken,
            )
        },
        availability = Availability(
            availableUntil = timestamp,
            availableForDuration = availabilityDays,
            startPlayAfterFirstView = firstUsage,
            availableForDurationAfterFirstView = usageHours,
        ),
        formatId = teaserInformation.seriesInformation?.formatId ?: "",
        formatTitle = teaserInformation.seriesInformation?.titleOverride ?: "",
    )
    ContentType.MOVIE -> MovieDownload(
        id = teaserInformation.id,
        title = teaserInformation.title,
        fskLevel = teaserInformation.ageRating,
        runtimeInMinutes = teaserInformation.duration,
        videoUrl = uri,
        licenses = licenses.map {
            PlayoutLicense(
                "",
                licenseUrl = it.licenseUrl,
                cdnToken = it.cdnToken,
            )
        },
        availability = Availability(
            availableUntil = timestamp,
            availableForDuration = availabilityDays,
            startPlayAfterFirstView = firstUsage,
            availableForDurationAfterFirstView = usageHours,
        ),
    )
    else -> null
}

fun OfflineVideoDB.toDownload(): Download? = toDownloadByContentType()

/**
 * Only Completed and Finished are playable offline. The when lists every state without an else, so
 * a new state must be decided here.
 */
fun OfflineVideoDB.isPlayableOffline(): Boolean = when(state) {
    is OfflineVideoDB.State.Waiting -> false
    is OfflineVideoDB.State.Available -> false
    is OfflineVideoDB.State.Downloading -> false
    is OfflineVideoDB.State.Completed -> true
    is OfflineVideoDB.State.Finished -> true
    is OfflineVideoDB.State.Removing -> false
    is OfflineVideoDB.State.PermanentlyDeleted -> false
    is OfflineVideoDB.State.Outdated -> false
    is OfflineVideoDB.State.Error -> false
}
