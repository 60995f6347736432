package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvAirtimeRepository
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource
import de.elletec.plus.entities.Airtime
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Repository implementation based on the Graphql backend. Returns information about the live tv on air schedule. */
class LiveTvAirtimeRepositoryImpl @Inject constructor(
    private val dataSource: LiveTvGraphQlDataSource,
) : LiveTvAirtimeRepository {
    /**
     * The rrn is passed to the data source as is, with no caching here.
     */
    override fun getAirtime(
        rrn: String,
    ): Flow<LoadEvent<Airtime>> {
        return dataSource.getLiveTvAirtime(rrn)
    }
}
