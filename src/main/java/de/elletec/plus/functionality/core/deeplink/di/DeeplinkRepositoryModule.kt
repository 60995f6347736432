/*
 * Tells Hilt to satisfy every injection of DeeplinkUriRepository with DeeplinkUriRepositoryImpl,
 * so that consumers depend only on the interface.
 */
package de.elletec.plus.functionality.core.deeplink.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepositoryImpl

/**
 * Lives in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DeeplinkRepositoryModule {
    @Binds
    abstract fun bindDeeplinkUriRepository(impl: DeeplinkUriRepositoryImpl): DeeplinkUriRepository
}
