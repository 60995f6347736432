/*
 * Binds AdvertisingInfoDataSourceImpl as the AdvertisingInfoDataSource anywhere in Hilt's
 * singleton graph.
 */
package de.elletec.plus.framework.ds.advertisinginfo.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.ds.advertisinginfo.AdvertisingInfoDataSource
import de.elletec.plus.framework.ds.advertisinginfo.AdvertisingInfoDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
interface AdvertisingInfoDataSourceModule {
    /**
     * This binding has no scope, so instance reuse depends only on any scope declared on the
     * implementation class.
     */
    @Binds
    fun bindAdvertisingInfoDataSource(impl: AdvertisingInfoDataSourceImpl): AdvertisingInfoDataSource
}
