/*
 * Provides the context-menu actions use case through a no-argument constructor, creating a new
 * unscoped instance on each injection.
 */
package de.elletec.plus.functionality.podcast.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.podcast.GetPodcastContextMenuActionsUseCase

@InstallIn(SingletonComponent::class)
@Module
internal object PodcastContextMenuModule {
    @Provides
    fun provideGetPodcastContextMenuActionsUseCase(): GetPodcastContextMenuActionsUseCase =
        GetPodcastContextMenuActionsUseCase()
}
