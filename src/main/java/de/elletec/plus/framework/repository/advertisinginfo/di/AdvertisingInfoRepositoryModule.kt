package de.elletec.plus.framework.repository.advertisinginfo.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface AdvertisingInfoRepositoryModule
