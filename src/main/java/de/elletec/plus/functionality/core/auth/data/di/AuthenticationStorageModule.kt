/*
 * Provides the authentication storage data source, backed by the preferences the factory creates
 * for Preferences.Authentication. It also receives the logger, the JWT reader and an unqualified
 * CoroutineDispatcher. The module is a class, so Dagger creates an instance of it. Because the
 * method is unscoped, every injection creates new preferences and a new data source.
 */
package de.elletec.plus.functionality.core.auth.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.framework.ds.preferences.common.Preferences
import de.elletec.plus.framework.ds.preferences.factory.PreferencesFactory
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSource
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSourceImpl
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.utils.core.logger.Logger

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal class AuthenticationStorageModule {

    @Provides
    fun provideAuthenticationStorageDataSource(
        logger: Logger,
        factory: PreferencesFactory,
        jwtReader: JWTReader,
        ioDispatcher: CoroutineDispatcher
    ): AuthenticationStorageDataSource =
        AuthenticationStorageDataSourceImpl(
            logger,
            factory.createPreferences(Preferences.Authentication()),
            jwtReader,
            ioDispatcher
        )
}
