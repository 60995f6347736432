/*
 * Removes excluded titles from the recommendations of each successful teaser row before passing
 * the row on; every other event is forwarded untouched.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterRecosContentWithTitleCollector(
    private val collector: FlowCollector<LoadEvent<out VideoRecommendationsTeaserRow>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : FlowCollector<LoadEvent<out VideoRecommendationsTeaserRow>> {
    override suspend fun emit(value: LoadEvent<out VideoRecommendationsTeaserRow>) {
        if (value is LoadEvent.Success) {
            val row = value.data
            // The exclusion list is requested once for each Success event and is used by the
            // excludeTitles call below.
            val blocklist = dataSource.excludedWatchTitlesUseCase.getExcludedWatchTitles()
            val filteredRecommendations = dataSource.excludeTitles(
                row.recommendations,
                blocklist
            )
            // Only recommendations change; copy keeps the row's other fields.
            val result = LoadEvent.Success(row.copy(recommendations = filteredRecommendations))
            collector.emit(result)
        } else {
            collector.emit(value)
        }
    }
}
