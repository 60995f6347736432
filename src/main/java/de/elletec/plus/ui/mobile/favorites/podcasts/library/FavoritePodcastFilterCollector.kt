/*
 * Forwards each emitted teaser list keeping only the entries whose podcast gets notified. An empty
 * input, or one with no matches, still emits an empty list.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritePodcastFilterCollector<T>(
    private val collector: FlowCollector<List<TeaserWidgetListenWithMetaInfo>>,
) : FlowCollector<List<TeaserWidgetListenWithMetaInfo>> {
    override suspend fun emit(value: List<TeaserWidgetListenWithMetaInfo>) {
        collector.emit(
            value.filter { teaser ->
                (teaser.teaserWidgetListen as TeaserWidgetPodcast).getsNotified
            },
        )
    }
}
