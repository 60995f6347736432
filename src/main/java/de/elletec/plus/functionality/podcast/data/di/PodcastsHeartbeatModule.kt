/*
 * Tells Hilt to supply PodcastHeartbeatRepositoryImpl wherever PodcastHeartbeatRepository is
 * injected, across the application-wide component.
 */
package de.elletec.plus.functionality.podcast.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastHeartbeatRepository
import de.elletec.plus.functionality.podcast.data.PodcastHeartbeatRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PodcastsHeartbeatModule {
    @Binds
    abstract fun bindPodcastHeartbeatRepository(impl: PodcastHeartbeatRepositoryImpl): PodcastHeartbeatRepository
}
