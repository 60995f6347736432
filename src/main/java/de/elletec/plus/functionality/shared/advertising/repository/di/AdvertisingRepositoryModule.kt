/*
 * Hilt module in the app-wide SingletonComponent that supplies AdvertisingRepositoryImpl wherever
 * AdvertisingRepository is injected.
 */
package de.elletec.plus.functionality.shared.advertising.repository.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository
import de.elletec.plus.functionality.shared.advertising.repository.AdvertisingRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object AdvertisingRepositoryModule {

    /**
     * The provider has no scope annotation, so whether instances are shared depends on
     * AdvertisingRepositoryImpl's own scope.
     */
    @Provides
    fun provideAdvertisingRepository(
        impl: AdvertisingRepositoryImpl,
    ): AdvertisingRepository = impl
}
