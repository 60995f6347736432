/*
 * Wraps a teaser-list flow so that each collection routes every upstream list through
 * FavoritePodcastFilterCollector. The caller receives only notified podcasts.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritePodcastFilterFlow(
    private val flow: Flow<List<TeaserWidgetListenWithMetaInfo>>,
) : Flow<List<TeaserWidgetListenWithMetaInfo>> {
    override suspend fun collect(collector: FlowCollector<List<TeaserWidgetListenWithMetaInfo>>) {
        flow.collect(FavoritePodcastFilterCollector<TeaserWidgetListenWithMetaInfo>(collector))
    }
}
