/*
 * Provides catch-up items by passing each request straight to the GraphQL data source, adding no
 * caching, mapping or dispatcher switching of its own.
 */
package de.elletec.plus.functionality.watch.livetv.data

import javax.inject.Inject
import de.elletec.plus.functionality.watch.livetv.abstractions.CatchUpRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/**
 * [CatchUpRepository] implementation based on the GraphQL api.
 */
class CatchUpRepositoryImpl @Inject constructor(
    private val dataSource: LiveTvGraphQlDataSource,
) : CatchUpRepository {
    override fun getCatchUp(
        stationRrn: String,
        date: LocalDate,
        forceRefresh: Boolean,
    ): Flow<LoadEvent<List<CatchUpItem>>> {
        // The data source's own flow is returned, so it alone decides emission timing, threading,
        // what forceRefresh does and how an empty day is reported.
        return dataSource.getLiveTvEpgItemsForDate(stationRrn, date, forceRefresh)
    }
}
