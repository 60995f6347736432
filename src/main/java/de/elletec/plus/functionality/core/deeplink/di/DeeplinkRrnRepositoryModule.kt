/*
 * Tells Hilt to satisfy every injection of DeeplinkRrnRepository with DeeplinkRrnRepositoryImpl,
 * so that consumers depend only on the interface.
 */
package de.elletec.plus.functionality.core.deeplink.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepositoryImpl

/**
 * Lives in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DeeplinkRrnRepositoryModule {
    @Binds
    abstract fun bindDeeplinkRrnRepository(impl: DeeplinkRrnRepositoryImpl): DeeplinkRrnRepository
}
