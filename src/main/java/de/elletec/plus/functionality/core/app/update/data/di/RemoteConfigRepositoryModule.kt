/*
 * Hilt binds RemoteConfigRepositoryImpl to RemoteConfigRepository in the singleton component, so
 * code injecting the interface receives the implementation built through its @Inject constructor.
 */
package de.elletec.plus.functionality.core.app.update.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.app.update.abstractions.RemoteConfigRepository
import de.elletec.plus.functionality.core.app.update.data.RemoteConfigRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RemoteConfigRepositoryModule {

    @Binds
    abstract fun bindRemoteConfigRepository(impl: RemoteConfigRepositoryImpl): RemoteConfigRepository
}
