/*
 * Lets code that asks for the AnalyticsRepository abstraction receive AnalyticsRepositoryImpl in
 * the singleton component.
 */
package de.elletec.plus.functionality.tracking.analytics.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.data.AnalyticsRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
object AnalyticsRepositoryModule {

    /**
     * Dagger must be able to build AnalyticsRepositoryImpl itself to satisfy this parameter.
     */
    @Provides
    fun provideAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository = impl
}
