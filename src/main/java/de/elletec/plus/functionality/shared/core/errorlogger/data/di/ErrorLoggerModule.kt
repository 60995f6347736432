/*
 * Hilt module in the singleton component that builds the error-logging data source and repository.
 * Each part is constructed by hand from its injected dependencies.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.ds.retrofit.api.ErrorLoggerApiService
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.errorlogger.data.ErrorLoggerDataSource
import de.elletec.plus.functionality.shared.core.errorlogger.data.ErrorLoggerDataSourceImpl
import de.elletec.plus.functionality.shared.core.errorlogger.data.ErrorLoggingRepositoryImpl
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource

@[Module InstallIn(SingletonComponent::class)]
internal object ErrorLoggerModule {

    @[Provides]
    fun provideErrorLoggerDataSource(
        errorLoggerService: ErrorLoggerApiService,
        environment: Environment,
        statefulRetrofitDataSource: StatefulRetrofitDataSource,
    ): ErrorLoggerDataSource = ErrorLoggerDataSourceImpl(
        errorLoggerService,
        environment,
        statefulRetrofitDataSource,
    )

    /**
     * The provider carries no scope annotation, so Dagger calls it on every injection and each
     * caller gets a new instance, whatever annotations the class itself has.
     */
    @[Provides]
    fun provideErrorLoggerRepository(
        dataSource: ErrorLoggerDataSource,
    ): ErrorLoggingRepository = ErrorLoggingRepositoryImpl(dataSource)
}
