package de.elletec.plus.functionality.podcast.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings, so as written it adds nothing to SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface PodcastModule {
}
