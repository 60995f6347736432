/*
 * Turns a completed GetOverviewShowsQuery response into the domain Overview entity for shows.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toShowsOverview
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewShowsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview

/**
 * The whole result comes from the toShowsOverview mapper, and suspend allows the call from
 * coroutine response handling.
 */
internal suspend fun toShowsOverviewResult(
    data: GetOverviewShowsQuery.Data,
    errors: List<Error>,
): Overview = data.toShowsOverview()
