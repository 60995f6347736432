package de.elletec.plus.functionality.core.auth.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.data.AppAuthStateProviderImpl
import de.elletec.plus.functionality.core.auth.data.AuthenticationRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AuthRepositoryModule {
    @Binds
    abstract fun bindAuthenticationRepository(impl: AuthenticationRepositoryImpl): AuthenticationRepository

    @Binds
    abstract fun bindAuthStateProvider(impl: AppAuthStateProviderImpl): AuthStateProvider
}
