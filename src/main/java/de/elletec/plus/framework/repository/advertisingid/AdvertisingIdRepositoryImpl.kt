/*
 * Exposes the data source's Flow as the repository's id property. The getter calls getId() on
 * every access, so each read returns a new cold Flow that repeats the lookup.
 */
package de.elletec.plus.framework.repository.advertisingid

import de.elletec.plus.framework.ds.advertisingid.AdvertisingIdDataSource
import de.elletec.plus.interactor.repositories.AdvertisingIdRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AdvertisingIdRepositoryImpl(private val advertisingIdDataSource: AdvertisingIdDataSource) : AdvertisingIdRepository {
    override val id: Flow<String> get() = advertisingIdDataSource.getId()
}
