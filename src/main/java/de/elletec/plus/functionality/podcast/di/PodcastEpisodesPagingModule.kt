/*
 * Binds the episode paging source abstraction to its implementation, creating a new instance on
 * each injection because the provider has no scope.
 */
package de.elletec.plus.functionality.podcast.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.podcast.PodcastEpisodesPagingSourceImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodesPagingSource

@Module
@InstallIn(SingletonComponent::class)
internal object PodcastEpisodesPagingModule {
    @Provides
    fun providePodcastEpisodesPagingSource(): PodcastEpisodesPagingSource =
        PodcastEpisodesPagingSourceImpl()
}
