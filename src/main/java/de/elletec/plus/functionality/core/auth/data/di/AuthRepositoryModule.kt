/*
 * Binds four auth interfaces to their implementations in the singleton component, so Hilt builds
 * each implementation through its @Inject constructor wherever the interface is requested. @Binds
 * adds no scope, so instance sharing depends on the implementations themselves. The
 * RciConnectionBuilder bound here is the builder AuthenticationModule passes to the data source,
 * so both token calls and direct calls carry its header.
 */
package de.elletec.plus.functionality.core.auth.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.data.AppAuthStateProviderImpl
import de.elletec.plus.functionality.core.auth.data.AuthenticationRepositoryImpl
import de.elletec.plus.functionality.core.auth.data.RciConnectionBuilderImpl
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserver
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserverImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AuthRepositoryModule {
    @Binds
    abstract fun bindAuthenticationRepository(impl: AuthenticationRepositoryImpl): AuthenticationRepository

    @Binds
    abstract fun bindAuthStateProvider(impl: AppAuthStateProviderImpl): AuthStateProvider

    @Binds
    abstract fun bindAppAuthRegistrationResultObserver(impl: AppAuthRegistrationResultObserverImpl): AppAuthRegistrationResultObserver

    @Binds
    abstract fun bindRciConnectionBuilder(impl: RciConnectionBuilderImpl): RciConnectionBuilder
}
