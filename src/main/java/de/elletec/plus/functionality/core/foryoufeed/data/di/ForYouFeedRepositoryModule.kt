/*
 * Provides ForYouFeedRepositoryImpl as the ForYouFeedRepository by returning the injected
 * instance, so the impl's own singleton scope yields one shared repository.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.core.foryoufeed.abstractions.ForYouFeedRepository
import de.elletec.plus.functionality.core.foryoufeed.data.ForYouFeedRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object ForYouFeedRepositoryModule {
    @Provides
    fun bindRepository(impl: ForYouFeedRepositoryImpl): ForYouFeedRepository = impl
}
