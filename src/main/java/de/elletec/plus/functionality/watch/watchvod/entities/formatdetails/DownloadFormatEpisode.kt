/*
 * Holds one episode's data for the download flow as a plain value: identifiers, numbering, length
 * and age rating, download state, playout licenses and availability, plus optional view progress.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.shared.teaser.entities.RemainingAvailability

/**
 * As a data class, equality and copy cover every field; imagePath, formatTitle, viewProgress and
 * remainingAvailability have defaults, so callers may omit them.
 */
data class DownloadFormatEpisode(
    val id: String,
    val formatId: String,
    val imagePath: String? = null,
    val seasonPeriodInfo: Int?,
    val yearlyPeriodInfo: String?,
    val episodeNumber : Int?,
    val duration: Int,
    val ageRating: Int,
    val videoDownloadState: VideoDownloadState,
    val licenses: List<PlayoutLicense>,
    val uri: String,
    val title: String,
    val titleOverride: String?,
    val availability: Availability,
    val formatTitle: String = "",
    val viewProgress: MediaProgress? = null,
    val remainingAvailability: RemainingAvailability? = null
)
