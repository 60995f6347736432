/*
 * Forwards the load events of an episode lookup, with its resolved access, to the collector until
 * that flow completes.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The id is passed as the rrn. The hero image size is read from the view model once, at the call,
 * so a later size change does not reach this flow.
 */
internal suspend fun FlowCollector<LoadEvent<MediaWithResolvedPermission<PodcastEpisode>>>.emitEpisodeWithAccess(
    useCase: GetPodcastEpisodeWithAccessUseCase,
    id: String,
    model: BasePodcastEpisodeDetailsViewModel,
) = emitAll(
    useCase.getEpisodeWithAccess(
        rrn = id,
        heroImageSize = model.heroBannersImageSizePx,
    ),
)
