/*
 * Hilt binding so that injecting AdvertisingInfoRepository resolves to the singleton
 * implementation; an interface suffices because @Binds methods need no body.
 */
package de.elletec.plus.framework.repository.advertisinginfo.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.repository.advertisinginfo.AdvertisingInfoRepositoryImpl
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface AdvertisingInfoRepositoryModule {
    @Binds
    fun bindAdvertisingInfoRepository(impl: AdvertisingInfoRepositoryImpl): AdvertisingInfoRepository
}
