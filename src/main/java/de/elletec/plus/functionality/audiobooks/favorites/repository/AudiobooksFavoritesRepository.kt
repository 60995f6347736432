/*
 * Contract for favoriting audiobooks: callers watch one book's favorite state or the latest
 * favorites, and add or remove a favorite by Rrn, each as a flow of LoadEvent.
 */
package de.elletec.plus.functionality.audiobooks.favorites.repository

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow

interface AudiobooksFavoritesRepository {

    fun observeIsFavorite(rrn: Rrn): Flow<LoadEvent<Audiobook.Favorite>>

    /**
     * skipCache lets callers ask for a fresh result instead of a cached one.
     */
    fun observeLatestFavorites(skipCache: Boolean): Flow<LoadEvent<List<FavoritedAudiobook>>>

    fun addFavorite(rrn: Rrn): Flow<LoadEvent<AudiobookFavoriteResponse>>

    fun removeFavorite(rrn: Rrn): Flow<LoadEvent<AudiobookFavoriteResponse>>
}
