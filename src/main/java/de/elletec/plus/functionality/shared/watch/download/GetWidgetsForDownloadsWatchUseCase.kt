/*
 * Builds the list of downloaded teasers for the watch screen and rebuilds it each time the
 * download states change. For each new list of download states, it reads the selected profile once
 * and loads that profile's locally stored widgets. It then merges the states into the teasers and
 * drops any teaser whose state is not shown. Movies also receive their stored offline progress and
 * their remaining availability. Format teasers receive only a combined download state.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.offlinevideos.foldToMinState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetWidgetsForDownloadsWatchUseCase @Inject constructor(
    private val videoRowsRepository: VideoRowsRepository,
    private val profileUseCase: GetSelectedProfileUseCase,
    private val getVideoDownloadRemainingAvailabilityUseCase: GetVideoDownloadRemainingAvailabilityUseCase,
    private val getVideoDownloadState: GetVideoDownloadStateUseCase,
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository,
) {
    operator fun invoke(): Flow<LoadEvent.Success<List<TeaserWidgetWatchDownloaded>>> {
        // distinctUntilChanged skips identical state lists, and flatMapLatest drops an unfinished
        // rebuild when a newer list arrives.
        return getVideoDownloadState().distinctUntilChanged().flatMapLatest { downloadStates ->
            val profile = profileUseCase.getSelectedProfile().first()
            // orEmpty turns a missing profile or personalization id into a non-null id, so the
            // repository is still queried.
            val profileId = profile?.personalizationId.orEmpty()
            when (val rows = videoRowsRepository.getLocalStoredWidgetsForProfile(profileId)) {
                is LoadEvent.Success -> {
                    // States must be applied before filtering, because the filter reads the merged
                    // state. A movie with no matching download keeps the state it already had.
                    val widgets = rows.data.map { teaser ->
                        applyDownloadStates(teaser, downloadStates)
                    }.filter { it.videoDownloadState.isVisibleState() }
                        .run { addOfflineProgressToTeasers(this) }
                        .run { withRemainingAvailability(this) }
                    flowOf(LoadEvent.Success(widgets))
                }
                else -> {
                    // Any result other than success is turned into an empty success, so collectors
                    // never receive an error or loading event from this flow.
                    flowOf(LoadEvent.Success(emptyList()))
                }
            }
        }
    }

    private suspend fun addOfflineProgressToTeasers(
        teaser: List<TeaserWidgetWatchDownloaded>
    ): List<TeaserWidgetWatchDownloaded> {
        // Progress is read once per rebuild and shared by all teasers, instead of being read once
        // per teaser.
        val storedProgress = offlineMediaProgressRepository.getStoredMediaViewProgressForActiveProfile()

        return teaser.map { teaserWidgetWatchDownloaded ->
            val storedProgressItem = storedProgress.firstOrNull {
                // The first stored entry whose rrn equals the teaser id wins. With no match, the
                // progress is null, and copy then replaces any viewProgress the movie already had.
                it.rrn == teaserWidgetWatchDownloaded.id
            }
            val newViewProgress = storedProgressItem.toMediaProgress()

            when (teaserWidgetWatchDownloaded) {
                is TeaserWidgetDownloadedMovie -> teaserWidgetWatchDownloaded.copy(viewProgress = newViewProgress)
                is TeaserWidgetDownloadedFormat -> teaserWidgetWatchDownloaded
            }
        }
    }

    private fun withRemainingAvailability(
        teaser: List<TeaserWidgetWatchDownloaded>
    ): List<TeaserWidgetWatchDownloaded> {
        return teaser.map { teaserWidgetWatchDownloaded ->
            when (teaserWidgetWatchDownloaded) {
                is TeaserWidgetDownloadedMovie -> teaserWidgetWatchDownloaded.copy(
                    remainingAvailability = getVideoDownloadRemainingAvailabilityUseCase(
                        availability = teaserWidgetWatchDownloaded.availability,
                        currentTimeMillis = System.currentTimeMillis(),
                    )
                )
                is TeaserWidgetDownloadedFormat -> teaserWidgetWatchDownloaded
            }
        }
    }

    // Only downloads that are finished, queued, in progress or failed are shown
    private fun VideoDownloadState.isVisibleState(): Boolean {
        return when (this) {
            is VideoDownloadState.Finished -> true
            VideoDownloadState.Waiting -> true
            is VideoDownloadState.Downloading -> true
            is VideoDownloadState.Error -> true
            else -> false
        }
    }

    private fun MediaEventViewProgress?.toMediaProgress(): MediaProgress? {
        // A missing progress entry maps to null instead of a zero progress.
        this ?: return null

        // completed is always false here, whatever the stored progress value is.
        return MediaProgress(
            id = rrn,
            progressAbsolute = progressAbsolute,
            progressRelative = progressRelative.toDouble(),
            completed = false
        )
    }

    private fun applyDownloadStates(
        teaser: TeaserWidgetWatchDownloaded,
        states: List<VideoDownloadModel>,
    ): TeaserWidgetWatchDownloaded {
        return when (teaser) {
            is TeaserWidgetDownloadedMovie -> {
                // If several models share the movie's videoId, only the first one is used.
                val state = states.firstOrNull { it.videoId == teaser.id }
                if (state != null) {
                    teaser.copy(videoDownloadState = state.videoDownloadState)
                } else teaser
            }

            is TeaserWidgetDownloadedFormat -> {
                // A format gathers the states of every download model whose videoId is among its
                // episodes. Unlike a movie, its state is always replaced by the folded result,
                // even when no episode matches.
                val relevantStates = states.filter { it.videoId in teaser.episodes }
                val foldedState = relevantStates
                    .map { it.videoDownloadState }
                    .foldToMinState()
                teaser.copy(videoDownloadState = foldedState)
            }
        }
    }
}
