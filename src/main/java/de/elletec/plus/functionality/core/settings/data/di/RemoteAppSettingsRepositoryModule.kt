/*
 * Tells Hilt which class to supply for RemoteAppSettingsRepository.
 */
package de.elletec.plus.functionality.core.settings.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.settings.abstractions.RemoteAppSettingsRepository
import de.elletec.plus.functionality.core.settings.data.RemoteAppSettingsRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteAppSettingsRepositoryModule {
    @Binds
    abstract fun bindRemoteAppSettingsRepository(impl: RemoteAppSettingsRepositoryImpl): RemoteAppSettingsRepository
}
