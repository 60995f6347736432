/*
 * Turns an optional stored favorite record into the domain favorite flag, and treats a missing
 * record as not favorite.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.offline.favorite.model.OfflineFavorite
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AudiobookFavoriteMapper @Inject constructor() {
    /**
     * For example, a null input gives Favorite(value = false).
     */
    fun toFavorite(offlineFavorite: OfflineFavorite?): Audiobook.Favorite =
        Audiobook.Favorite(
            value = offlineFavorite?.isFavorite ?: false
        )
}
