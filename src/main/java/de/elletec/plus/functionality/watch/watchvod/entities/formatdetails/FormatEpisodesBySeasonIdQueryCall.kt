/*
 * Builds, but does not send, the Apollo query that fetches the episodes of one season, optionally
 * paged by offset and limit.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSourceImpl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PaginationInput
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForSeasonIdQuery

/**
 * Creates a ApolloCall for formatEpisodesBySeasonId.
 */
suspend fun WatchGraphQlDataSourceImpl.formatEpisodesBySeasonIdQueryCall(
    seasonId: String,
    offset: Int?,
    limit: Int?,
): ApolloCall<GetFormatEpisodesForSeasonIdQuery.Data> {
    // Each null argument becomes Optional.Absent and is left out of the variables. For example,
    // limit 20 with offset null sends only limit 20. The outer value is always present because a
    // PaginationInput is always built.
    val paginationInput = Optional.presentIfNotNull(
        PaginationInput(
            limit = Optional.presentIfNotNull(limit),
            offset = Optional.presentIfNotNull(offset),
        )
    )
    // The request is sent only when the caller executes the returned call.
    return apolloClient.query(
        GetFormatEpisodesForSeasonIdQuery(
            seasonId,
            paginationInput
        )
    )
}
