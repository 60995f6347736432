package de.elletec.plus.functionality.audiobooks.favorites.repository

import de.elletec.plus.entities.common.Rrn

import kotlinx.coroutines.flow.Flow

/**
 * Every call returns Flow<*>, so callers cannot rely on an element type.
 */
interface AudiobooksFavoritesRepository {

    fun observeIsFavorite(rrn: Rrn): Flow<*>

    fun observeLatestFavorites(): Flow<*>

    fun addFavorite(rrn: Rrn): Flow<*>

    fun removeFavorite(rrn: Rrn): Flow<*>
}
