/*
 * Picks the CONTENT recommendation group from a recommendations-by-RRN result and turns its
 * entries into a teaser row. Entries may be formats, movies or episodes, and each is converted by
 * the matching teaser mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrnType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.WatchError

fun GetRecommendationsByRrnQuery.Data.toVideoRecommendationsTeaserRow(): VideoRecommendationsTeaserRow? {
    // Null entries never match because of the safe call. If no CONTENT group exists, the function
    // throws a LoadEvent.Error instead of returning null.
    val contentRecommendationsItem =
        recommendationsByRrn.items.find { it?.recoType == RecommendationsByRrnType.CONTENT }
            ?: throw LoadEvent.Error(WatchError.EmptyRecommendationsError)

    // Each entry tries format, then movie, then episode, and the first non-null result wins.
    // Entries that match none of the three are dropped.
    val items: List<TeaserWidgetWatchVod> = contentRecommendationsItem.items.mapNotNull { items ->
        items?.onFormat?.teaserFormat?.toTeaserWidgetFormat()
            ?: items?.onMovie?.teaserMovie?.toTeaserWidgetMovie()
            ?: items?.onEpisode?.teaserFormatEpisode?.toTeaserWidgetFormatEpisode()
    }

    // A CONTENT group whose entries all fail to map yields null, not an empty row.
    return if (items.isNotEmpty()) {
        VideoRecommendationsTeaserRow(
            id = contentRecommendationsItem.rowId,
            recommendations = items
        )
    } else null
}
