package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvAirtimeRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvAirtime
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/** Repository implementation based on the Graphql backend. Returns information about the live tv on air schedule. */
class LiveTvAirtimeRepositoryImpl(
    private val dataSource: LiveTvGraphQlDataSource,
) : LiveTvAirtimeRepository {
    /**
     * The rrn is passed to the data source as is, with no caching here.
     */
    override fun getAirtime(
        rrn: String,
    ): Flow<LoadEvent<LiveTvAirtime?>> {
        return dataSource.getLiveTvAirtime(rrn)
    }
}
