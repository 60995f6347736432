/*
 * Implements the parental control repository as an injected singleton over the watch GraphQL data
 * source. Each method turns a data source flow into a single suspend result by waiting for the
 * first Result event.
 */
package de.elletec.plus.functionality.core.youthprotection.data

import javax.inject.Inject
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

@Singleton
class ParentalControlRepositoryImpl @Inject constructor(
    private val dataSource: WatchGraphQlDataSource
): ParentalControlRepository {

    override suspend fun getPinCodeAgeRating(): LoadEvent.Result<PinCodeAgeRating> {
        // Skips any non-Result events; first() suspends until one arrives and throws if the flow
        // completes without one.
        return dataSource
            .getWatchStart()
            .filterIsInstance<LoadEvent.Result<PinCodeAgeRating>>()
            .first()
    }

    override suspend fun validatePinCode(pinCode: String): LoadEvent.Result<Boolean> {
        return dataSource
            .getPinCodeStatus(pinCode)
            .filterIsInstance<LoadEvent.Result<Boolean>>()
            .first()
    }
}
