/*
 * Exposes add-to-favorites events as a Flow of strings for collectors.
 */
package de.elletec.plus.functionality.shared.favorites

import kotlinx.coroutines.flow.Flow

interface AddToFavoritesEventPublishing {
    fun observeAddToFavoritesEvents(): Flow<String>
}
