/*
 * A flow that wraps an upstream of recommendation-row events and filters them through
 * FilterRecosContentWithTitleCollector, using the data source both for the exclusion list and for
 * the removal.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterRecosContentWithTitleFlow(
    private val upstream: Flow<LoadEvent<out VideoRecommendationsTeaserRow>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : Flow<LoadEvent<out VideoRecommendationsTeaserRow>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent<out VideoRecommendationsTeaserRow>>) {
        // Nothing runs until collect is called.
        upstream.collect(FilterRecosContentWithTitleCollector(collector, dataSource))
    }
}
