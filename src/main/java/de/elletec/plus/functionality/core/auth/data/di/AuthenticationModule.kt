/*
 * Provides AppAuthDataSource by building AppAuthDataSourceImpl by hand, because that class has
 * default constructor parameters and no @Inject constructor. It uses the application context, so
 * the data source and its lazily built token service never hold an activity. The provider is
 * static in a companion object, and Dagger calls it without creating a module instance. Because it
 * is unscoped, each injection gets a fresh data source with its own rate-limit buckets and its own
 * token service, so the limit of 10 per minute applies per instance.
 */
package de.elletec.plus.functionality.core.auth.data.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource
import de.elletec.plus.functionality.core.auth.data.AppAuthDataSourceImpl
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserver
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AuthenticationModule {

    companion object {
        @Provides
        fun provideAuthenticationDataSource(
            @ApplicationContext context: Context,
            environment: Environment,
            appAuthRegistrationResultObserver: AppAuthRegistrationResultObserver,
            jwtReader: JWTReader,
            logger: Logger,
            incrementAuthRequestCounterUseCase: IncrementAuthRequestCounterUseCase,
            connectionBuilder: RciConnectionBuilder,
        ): AppAuthDataSource =
            // the three parameters between connectionBuilder and the use case keep their defaults
            AppAuthDataSourceImpl(
                context,
                appAuthRegistrationResultObserver,
                environment,
                jwtReader,
                logger,
                connectionBuilder,
                incrementAuthRequestCounterUseCase = incrementAuthRequestCounterUseCase
            )
    }
}
