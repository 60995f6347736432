/*
 * Adapts a downstream collector of format-episode lists so that stored offline video rows can be
 * collected into it. Each incoming list is handled in one step: rows in the PermanentlyDeleted
 * state are dropped, the rest become episode entries in the same order, and the whole list goes
 * downstream in a single emit. Each entry's availability is built from the row's timestamp,
 * availability days, first usage and usage hours. EpisodesByFormatFlow wraps every downstream
 * collector in a new instance of this class.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toVideoDownloadState
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import kotlinx.coroutines.flow.FlowCollector

class EpisodesByFormatCollector(
    private val collector: FlowCollector<List<DownloadFormatEpisode>>,
) : FlowCollector<List<OfflineVideoDB>> {
    /**
     * Suspends until the downstream collector has taken the list, so the upstream database flow
     * waits for it. An empty input, or one holding only PermanentlyDeleted rows, still emits an
     * empty list.
     */
    override suspend fun emit(value: List<OfflineVideoDB>) {
        collector.emit(
            value
                .filter { it.state != OfflineVideoDB.State.PermanentlyDeleted }
                .map {
                    // Without series information the format id becomes an empty string, while
                    // season, year, episode and title override stay null. Licenses get an empty
                    // first argument and take only URL and variant type from the row.
                    DownloadFormatEpisode(
                        id = it.teaserInformation.id,
                        formatId = it.teaserInformation.seriesInformation?.formatId ?: "",
                        imagePath = it.teaserInformation.artworkLandscape,
                        seasonPeriodInfo = it.teaserInformation.seriesInformation?.seasonPeriodInfo,
                        yearlyPeriodInfo = it.teaserInformation.seriesInformation?.yearlyPeriodInfo,
                        episodeNumber = it.teaserInformation.seriesInformation?.episode,
                        duration = it.teaserInformation.duration,
                        ageRating = it.teaserInformation.ageRating,
                        videoDownloadState = it.state.toVideoDownloadState(),
                        licenses = it.licenses.map { license ->
                            PlayoutLicense(
                                "",
                                licenseUrl = license.licenseUrl,
                                type = license.playerConfigVariantType,
                            )
                        },
                        uri = it.uri,
                        title = it.teaserInformation.title,
                        titleOverride = it.teaserInformation.seriesInformation?.titleOverride,
                        availability = Availability(
                            availableUntil = it.timestamp,
                            availableForDuration = it.availabilityDays,
                            startPlayAfterFirstView = it.firstUsage,
                            availableForDurationAfterFirstView = it.usageHours,
                        ),
                    )
                },
        )
    }

}
