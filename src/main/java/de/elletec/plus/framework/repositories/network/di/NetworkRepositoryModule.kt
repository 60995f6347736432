package de.elletec.plus.framework.repositories.network.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.repositories.network.RemoteMediaProgressRepositoryImpl
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository

/**
 * Binds the repositories of this package that talk to the network.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class NetworkRepositoryModule {
    @Binds
    internal abstract fun bindRemoteMediaProgressRepository(impl: RemoteMediaProgressRepositoryImpl): RemoteMediaProgressRepository
}
