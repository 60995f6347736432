/*
 * Single-instance use case that exposes the repository's latest-favorites flow, defaulting to a
 * cached read.
 */
package de.elletec.plus.functionality.audiobooks.favorites.usecase

import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLatestFavoritedAudiobooksUseCase @Inject constructor(
    private val repository: AudiobooksFavoritesRepository
) {
    /**
     * Pass skipCache = true to bypass the cache.
     */
    fun observeLatestFavorites(skipCache: Boolean = false) = repository.observeLatestFavorites(skipCache)
}
