package de.elletec.plus.functionality.audiobooks.offline.favorite.datasource

import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDb
import de.elletec.plus.functionality.audiobooks.offline.favorite.model.OfflineFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A flow that can be used to observe the current offline favorites.
 */
internal class OfflineFavoritesFlow(
    private val flow: Flow<List<OfflineFavoriteDb>>,
    private val mapper: OfflineFavoriteMapper,
) : Flow<List<OfflineFavorite>> by flow.map({ items ->
    items.mapNotNull { mapper.toOfflineFavorite(it) }
})
