package de.elletec.plus.functionality.watch.liveevent.data.overview.di

import dagger.Module
import dagger.hilt.InstallIn
import de.elletec.plus.functionality.watch.liveevent.abstraction.overview.LiveEventsOverviewRepository
import de.elletec.plus.functionality.watch.liveevent.data.overview.LiveEventsOverviewRepositoryImpl

@Module
@InstallIn
internal object LiveEventsOverviewRepositoryModule {
    /**
     * Exposes the implementation only through the LiveEventsOverviewRepository abstraction, so
     * callers never depend on the concrete class.
     */
    fun provideRepository(impl: LiveEventsOverviewRepositoryImpl): LiveEventsOverviewRepository = impl
}
