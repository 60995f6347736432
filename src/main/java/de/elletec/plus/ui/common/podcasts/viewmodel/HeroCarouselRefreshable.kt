package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Returns a [Flow] of the hero carousel widgets, loaded with the hero banners image size.
 */
private class HeroCarouselRefreshable(
    private val useCase: GetWidgetsForPodcastsHeroCarouselUseCase,
    private val model: PodcastsDiscoverViewModel
) : (Boolean) -> Flow<*> {

    /**
     * The Boolean is ignored. heroBannersImageSizePx is read on every call, so size changes apply
     * to later flows.
     */
    override fun invoke(ignored: Boolean): Flow<*> =
        useCase.refreshable(model.heroBannersImageSizePx)
}
