/*
 * Turns a completed GetOverviewMoviesQuery response into the domain Overview entity for movies.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMoviesOverview
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewMoviesQuery
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview

/**
 * The whole result comes from the toMoviesOverview mapper, and suspend allows the call from
 * coroutine response handling.
 */
internal suspend fun toMoviesOverviewResult(
    data: GetOverviewMoviesQuery.Data,
    errors: List<Error>,
): Overview = data.toMoviesOverview()
