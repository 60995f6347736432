/*
 * Turns a GetRecommendationsByRrnQuery response into a recommendations teaser row.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toVideoRecommendationsTeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery

/**
 * The result is nullable because toVideoRecommendationsTeaserRow can yield null, so callers must
 * handle a missing row instead of assuming one exists.
 */
internal suspend fun toVideoRecommendationsResult(
    data: GetRecommendationsByRrnQuery.Data,
    errors: List<Error>,
): VideoRecommendationsTeaserRow? = data.toVideoRecommendationsTeaserRow()
