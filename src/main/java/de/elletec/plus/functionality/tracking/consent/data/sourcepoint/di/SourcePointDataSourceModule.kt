/*
 * Registers a Hilt binding in the singleton component that builds the SourcePoint data source from
 * a period timer, logger, environment and library provider, each supplied by Dagger.
 */
package de.elletec.plus.functionality.tracking.consent.data.sourcepoint.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.PeriodTimer
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSourceImpl
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SpConsentLibProvider
import de.elletec.plus.functionality.utils.core.logger.Logger

@Module
@InstallIn(SingletonComponent::class)
object SourcePointDataSourceModule {
    /**
     * Without a scope annotation, each injection point gets a new SourcePointDataSourceImpl
     * instead of one shared instance.
     */
    @Provides
    fun provideSourcePointDataSource(
        periodTimer: PeriodTimer,
        logger: Logger,
        environment: Environment,
        spConsentLibProvider: SpConsentLibProvider
    ): SourcePointDataSource {
        return SourcePointDataSourceImpl(periodTimer, logger, environment, spConsentLibProvider)
    }
}
