/*
 * Picks the discover content flow by the enabled flag and forwards all of its items to the
 * receiving collector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<BasePodcastsDiscoverViewModel.PodcastDiscoverContent>.emitDiscoverContent(
    enabled: Boolean,
    model: BasePodcastsDiscoverViewModel,
) {
    // On TV layouts the hero carousel is refreshed before any content is emitted.
    if (model.isLayoutTv) {
        model.heroCarouselRefreshable.refresh(true)
    }
    emitAll(if (enabled) model.getContent() else model.getUnauthenticatedContent())
}
