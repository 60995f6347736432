/*
 * Hilt module that supplies AudiobooksFavoritesRepositoryImpl wherever
 * AudiobooksFavoritesRepository is requested, installed in the application-wide singleton
 * component.
 */
package de.elletec.plus.functionality.audiobooks.favorites.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository
import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal object AudiobooksFavoritesModule {

    /**
     * Neither this provider nor the impl class is scoped, so each injection gets a new impl.
     */
    @Provides
    fun provideAudiobooksFavoritesRepository(
        impl: AudiobooksFavoritesRepositoryImpl
    ): AudiobooksFavoritesRepository = impl
}
