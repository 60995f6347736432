/*
 * Streams the downloaded episodes of one format for the selected profile, each with its offline
 * playback progress and remaining availability attached. A profile change cancels the previous
 * profile's stream through flatMapLatest and starts a new one keyed by the personalization id.
 * Progress records and download state are combined, so a new list comes whenever either side
 * emits, once both have emitted. Each list is wrapped as LoadEvent.Success, and a missing profile
 * yields one empty success.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.toMediaProgress
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadRemainingAvailabilityUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class GetDownloadedEpisodesUseCase @Inject constructor(
    private val profileUseCase: GetSelectedProfileUseCase,
    private val getVideoDownloadRemainingAvailabilityUseCase: GetVideoDownloadRemainingAvailabilityUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository
) {

    // Adds each episode's remaining availability time from the current time.
    private fun withRemainingAvailability(episodes: List<DownloadFormatEpisode>): Flow<LoadEvent<List<DownloadFormatEpisode>>> = flowOf(
        LoadEvent.Success(
            episodes.map { episode ->
                episode.copy(remainingAvailability = getVideoDownloadRemainingAvailabilityUseCase(episode.availability, System.currentTimeMillis()))
            }
        )
    )

    // Combines downloaded episodes with the active profile's offline progress records.
    private fun getEpisodesWithProgress(formatId: String, activeProfileId: String): Flow<List<DownloadFormatEpisode>> =
        combine(
            offlineMediaProgressRepository.getStoredMediaViewProgressForActiveProfileFlow(),
            videoDownloadRepository.observeDownloadState(formatId, activeProfileId)
        ) { storedProgressList, episodes ->
            episodes.map { episode ->
                episode.copy(
                    viewProgress = storedProgressList.find { episode.id == it.rrn }.toMediaProgress()
                )
            }
        }

    // Observes downloaded episodes merged with offline progress and remaining availability for the active profile.
    fun observeEpisodes(formatId: String): Flow<LoadEvent<List<DownloadFormatEpisode>>> = profileUseCase.getSelectedProfile().flatMapLatest {
        // A null profile and a null personalization id both become an empty string, which the
        // check below sends to the empty result without querying the repositories.
        val profileId = it?.personalizationId ?: ""

        if (profileId.isNotEmpty())
            // Remaining availability is computed against the clock when each combined list
            // arrives, so it stays fixed until progress or download state emits again;
            // flatMapLatest drops an older list's one-shot flow once a newer list comes.
            getEpisodesWithProgress(formatId, profileId).flatMapLatest { episodes -> withRemainingAvailability(episodes) }
        else
            flowOf(LoadEvent.Success(emptyList()))
    }
}
