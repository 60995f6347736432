package de.elletec.plus.framework.repository.advertisinginfo.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal interface AdvertisingInfoRepositoryModule
