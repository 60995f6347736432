/*
 * Tells Hilt which concrete class to supply whenever one of these live-TV repository interfaces is
 * injected. Each abstract @Binds method takes the implementation as its parameter and returns the
 * interface, so no body or factory code is needed.
 */
package de.elletec.plus.functionality.watch.livetv.data.di

import dagger.Binds
import dagger.Module
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvAirtimeRepository
import de.elletec.plus.functionality.watch.livetv.data.LiveTvAirtimeRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.abstractions.CatchUpRepository
import de.elletec.plus.functionality.watch.livetv.data.CatchUpRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvDetailsRepository
import de.elletec.plus.functionality.watch.livetv.data.LiveTvDetailsRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository
import de.elletec.plus.functionality.watch.livetv.data.LiveTvFastFeatureAvailabilityRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.abstractions.FastOverviewRepository
import de.elletec.plus.functionality.watch.livetv.data.FastOverviewRepositoryImpl
import de.elletec.plus.functionality.watch.livetv.abstractions.StationDetailsRepository
import de.elletec.plus.functionality.watch.livetv.data.StationDetailsRepositoryImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LiveTvRepositoryModule {
    /**
     * A binding carries no scope of its own, so whether one shared implementation instance is
     * reused depends on that class's own annotations.
     */
    @Binds
    fun bindLiveTvAirtimeRepository(impl: LiveTvAirtimeRepositoryImpl): LiveTvAirtimeRepository

    @Binds
    fun bindLiveTvDetailsRepository(impl: LiveTvDetailsRepositoryImpl): LiveTvDetailsRepository

    @Binds
    fun bindCatchUpRepository(impl: CatchUpRepositoryImpl): CatchUpRepository

    @Binds
    fun bindLiveTvFastFeatureAvailabilityRepository(impl: LiveTvFastFeatureAvailabilityRepositoryImpl): LiveTvFastFeatureAvailabilityRepository

    @Binds
    fun bindFastOverviewRepository(impl: FastOverviewRepositoryImpl): FastOverviewRepository

    @Binds
    fun bindStationDetailsRepository(impl: StationDetailsRepositoryImpl): StationDetailsRepository
}
