/*
 * Hilt module for the app-wide singleton component that hands out
 * OfflineTrackingEventRepositoryImpl wherever OfflineTrackingEventRepository is requested.
 */
package de.elletec.plus.functionality.tracking.offline.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepository
import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal class OfflineTrackingModule {

    /**
     * Returns its argument unchanged, so Hilt must be able to build the Impl itself; this method
     * carries no scope annotation.
     */
    @Provides
    fun bindRepository(
        repository: OfflineTrackingEventRepositoryImpl
    ): OfflineTrackingEventRepository = repository
    
}
