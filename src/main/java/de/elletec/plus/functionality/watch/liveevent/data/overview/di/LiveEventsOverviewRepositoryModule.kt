/*
 * Registers LiveEventsOverviewRepositoryImpl with Hilt's singleton component as the binding for
 * LiveEventsOverviewRepository, so injecting the interface yields that implementation.
 */
package de.elletec.plus.functionality.watch.liveevent.data.overview.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.watch.liveevent.abstraction.overview.LiveEventsOverviewRepository
import de.elletec.plus.functionality.watch.liveevent.data.overview.LiveEventsOverviewRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal object LiveEventsOverviewRepositoryModule {
    /**
     * Returns the injected implementation unchanged, so Hilt must be able to construct
     * LiveEventsOverviewRepositoryImpl itself.
     */
    @Provides
    fun provideRepository(impl: LiveEventsOverviewRepositoryImpl): LiveEventsOverviewRepository = impl
}
