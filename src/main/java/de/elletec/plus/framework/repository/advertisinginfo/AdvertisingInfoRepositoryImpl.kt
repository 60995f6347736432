/*
 * Singleton repository that returns the data source's advertising-info observation directly,
 * adding no transformation, caching or error handling of its own.
 */
package de.elletec.plus.framework.repository.advertisinginfo

import javax.inject.Inject

import de.elletec.plus.framework.ds.advertisinginfo.AdvertisingInfoDataSource
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository
import javax.inject.Singleton

@Singleton
internal class AdvertisingInfoRepositoryImpl @Inject constructor(
    private val advertisingInfoDataSource: AdvertisingInfoDataSource,
) : AdvertisingInfoRepository {

    override fun observeAdvertisingInfo() =
        advertisingInfoDataSource.observeAdvertisingInfo()
}
