/*
 * Builds a flow of downloaded teasers for the selected profile, gated by the downloads feature
 * toggle. Data runs from the toggle flow to the profile flow to the profile's locally stored
 * widgets, and flatMapLatest cancels the inner flows whenever the toggle or profile emits again.
 * Each Success list is enriched: movies get offline view progress and remaining availability,
 * formats pass through unchanged. The list is then sorted by size, largest first.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.RemainingAvailability
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import javax.inject.Inject

@ExperimentalCoroutinesApi
class GetDownloadedTeaserUseCase @Inject constructor(
    private val videoRowsRepository: VideoRowsRepository,
    private val profileUseCase: GetSelectedProfileUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val getVideoDownloadRemainingAvailabilityUseCase: GetVideoDownloadRemainingAvailabilityUseCase,
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository,
) {
    /**
     * Reads the stored progress once per Success emission and reuses it for every teaser in that
     * list, so the repository is not queried once per movie.
     */
    private suspend fun addMetaDataToTeasers(teasers: List<TeaserWidgetWatchDownloaded>): List<TeaserWidgetWatchDownloaded> {
        val progressList = offlineMediaProgressRepository.getStoredMediaViewProgressForActiveProfile()
        return teasers.map { teaser ->
            when (teaser) {
                is TeaserWidgetDownloadedFormat -> teaser
                is TeaserWidgetDownloadedMovie -> {
                    // Progress is null when no stored entry matches, and copy then clears any
                    // earlier viewProgress on the movie.
                    val progress = findMediaProgress(progressList, teaser)
                    val remainingAvailability = getRemainingAvailability(teaser)

                    teaser.copy(
                        remainingAvailability = remainingAvailability,
                        viewProgress = progress,
                    )
                }
            }
        }
    }

    private fun findMediaProgress(
        offlineProgress: List<MediaEventViewProgress>,
        teaser: TeaserWidgetWatchDownloaded,
    ): MediaProgress? {
        // Matches on rrn equal to the teaser id and takes the first hit if there are duplicates.
        return offlineProgress.find { it.rrn == teaser.id }?.run {
            toMediaProgress(this)
        }
    }

    /**
     * Uses the wall-clock time at the moment a Success is processed, so the availability only
     * updates when the upstream flow emits again.
     */
    private fun getRemainingAvailability(teaser: TeaserWidgetDownloadedMovie): RemainingAvailability {
        return getVideoDownloadRemainingAvailabilityUseCase(
            teaser.availability,
            System.currentTimeMillis(),
        )
    }

    /**
     * The result is always marked not completed, and the relative progress is widened to Double
     * for MediaProgress.
     */
    private fun toMediaProgress(progress: MediaEventViewProgress) =
        MediaProgress(
            id = progress.rrn,
            progressAbsolute = progress.progressAbsolute,
            progressRelative = progress.progressRelative.toDouble(),
            completed = false,
        )

    /**
     * Loading and Error events pass through untouched, and distinctUntilChanged skips identical
     * repeated load events before the enrichment work runs. mapLatest cancels an unfinished
     * enrichment when a newer event arrives.
     */
    fun observeDownloadedTeasers(): Flow<LoadEvent<List<TeaserWidgetWatchDownloaded>>> {
        return getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchDownloadsAvailability)
            .flatMapLatest { featureToggle ->
                if (featureToggle?.isEnabled == true) {
                    // A null profile falls back to orEmpty for the personalization id instead of
                    // stopping the flow.
                    profileUseCase.getSelectedProfile()
                        .flatMapLatest { profile ->
                            videoRowsRepository.getLocalStoredWidgetsForProfileFlow(profile?.personalizationId.orEmpty())
                                .distinctUntilChanged()
                                .mapLatest { loadEvent ->
                                    when (loadEvent) {
                                        is LoadEvent.Error,
                                        is LoadEvent.Loading,
                                        -> loadEvent

                                        is LoadEvent.Success -> LoadEvent.Success(
                                            addMetaDataToTeasers(
                                                teasers = loadEvent.data,
                                            ).sortedByDescending { movie ->
                                                movie.sizeBytes
                                            },
                                        )
                                    }
                                }
                        }
                } else {
                    // A disabled or null toggle emits one Success with an empty list rather than
                    // Loading, so collectors settle on an empty state straight away.
                    flowOf(LoadEvent.Success(emptyList()))
                }
            }
    }
}
