/*
 * Maps the PodcastsRepository interface to PodcastsRepositoryImpl, so consumers depend only on the
 * abstraction.
 */
package de.elletec.plus.functionality.podcast.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.data.PodcastsRepositoryImpl

/**
 * Hilt module installed in SingletonComponent that binds the podcasts repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PodcastsRepositoryModule {
    /**
     * Dagger must be able to build PodcastsRepositoryImpl on its own for this bodiless binding, or
     * graph generation fails.
     */
    @Binds
    internal abstract fun bindPodcastsRepository(impl: PodcastsRepositoryImpl): PodcastsRepository
}
