/*
 * Answers airtime lookups for an rrn by passing it to the GraphQL data source's video query and
 * returning that result unchanged, from one shared instance.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.AirtimeRepository
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import javax.inject.Singleton

@Singleton
class AirtimeRepositoryImpl @Inject constructor(
    private val watchGraphQlDataSource: WatchGraphQlDataSource,
) : AirtimeRepository {

    override fun getAirtime(rrn: String) = watchGraphQlDataSource.getVideoByRrn(rrn)

}
