/*
 * Turns a completed GetOverviewSeriesQuery response into the domain Overview entity for series.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toSeriesOverview
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewSeriesQuery
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview

/**
 * The whole result comes from the toSeriesOverview mapper, and suspend allows the call from
 * coroutine response handling.
 */
internal suspend fun toSeriesOverviewResult(
    data: GetOverviewSeriesQuery.Data,
    errors: List<Error>,
): Overview = data.toSeriesOverview()
