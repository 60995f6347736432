package de.elletec.plus.functionality.core.auth.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component but declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AuthRepositoryModule {

}
