/*
 * Streams the download state of a teaser's videos, controlled by the watch-downloads feature
 * toggle. invoke watches the toggle and reads the selected profile on each toggle emission. It
 * then hands off to a format or movie helper. Both helpers observe the repository's downloads for
 * that profile's personalization ID and reduce each emitted list to one state, dropping null
 * results.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.offlinevideos.foldToMinState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class GetDownloadStateForTeaser @Inject constructor(
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
    private val profileUseCase: GetSelectedProfileUseCase,
) {

    /**
     * flatMapLatest cancels the previous inner flow whenever the toggle emits, so disabling the
     * feature switches the output to None at once. The profile is read with first(), so a profile
     * change is only seen after the next toggle emission.
     */
    operator fun invoke(teaser: TeaserWidgetWatchDownloaded): Flow<VideoDownloadState> =
        getFeatureToggleUseCase
            .getFeatureToggle(FeatureToggleSpecification.WatchDownloadsAvailability)
            .flatMapLatest { featureToggle ->
                val profile = profileUseCase.getSelectedProfile().first()
                // A missing profile gives an empty ID, which is still passed to the repository.
                val personalizationId = profile?.personalizationId.orEmpty()

                if (featureToggle.isEnabled) {
                    when (teaser) {
                        is TeaserWidgetDownloadedFormat -> getFormatFlow(personalizationId, teaser.episodes)
                        is TeaserWidgetDownloadedMovie -> getMovieFlow(personalizationId, teaser.id)
                    }
                } else {
                    flowOf(VideoDownloadState.None)
                }
            }

    /**
     * Downloads whose videoId is not in the episode list are ignored, and the remaining states are
     * combined by foldToMinState.
     */
    private fun getFormatFlow(
        personalizationId: String,
        episodeRrns: List<String>
    ): Flow<VideoDownloadState> =
        videoDownloadRepository.observeDownloadsByPersonalization(personalizationId)
            .mapNotNull { videoDownloadModels ->
                videoDownloadModels
                    .filter { model -> episodeRrns.contains(model.videoId) }
                    .map { model -> model.videoDownloadState }
                    .foldToMinState()
            }

    /**
     * Only the first download with the movie's ID counts. If none matches, find returns null and
     * that list is skipped.
     */
    private fun getMovieFlow(
        personalizationId: String,
        movieRrn: String
    ): Flow<VideoDownloadState> =
        videoDownloadRepository.observeDownloadsByPersonalization(personalizationId)
            .mapNotNull { videoDownloadModels ->
                videoDownloadModels
                    .find { videoDownloadModel -> videoDownloadModel.videoId == movieRrn }
                    ?.videoDownloadState
            }
}
