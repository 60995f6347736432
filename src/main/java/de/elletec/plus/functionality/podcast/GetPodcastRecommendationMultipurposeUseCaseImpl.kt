/*
 * Supplies the multipurpose recommendations row for a podcast, gated by the flow from the
 * row-enabled use case. While that flow emits true, the repository's recommendations pass through
 * the media permissions use case, which turns each item into a Media with toMedia and emits load
 * events. While it emits false, a single Success with an empty list is emitted.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.toMedia
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetPodcastRecommendationMultipurposeUseCaseImpl @Inject constructor (
    private val repository: PodcastsRepository,
    private val getMediaPermissionsUseCase: GetMediaPermissionsUseCase,
    private val isMultiPurposeRecommendationsRowEnabledUseCase: IsMultiPurposeRecommendationsRowEnabledUseCase
) : GetPodcastRecommendationMultipurposeUseCase{

    /**
     * flatMapLatest cancels the previous inner flow whenever the enabled flag emits again. A row
     * switched off stops emitting permission-resolved items and shows the empty list instead.
     */
    override fun getRecommendationMultipurpose(podcastId: String, artworkLandscapeNeeded: Boolean): Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendationMultiPurpose>>>> =
        isMultiPurposeRecommendationsRowEnabledUseCase().flatMapLatest {
            if (it)
                getMediaPermissionsUseCase.getForListAsLoadEvent(repository.getPodcastRecommendationMultipurpose(podcastId = podcastId, artworkLandscapeNeeded = artworkLandscapeNeeded)) {
                    toMedia()
                }
            else
                flowOf(LoadEvent.Success(emptyList()))
        }
}
