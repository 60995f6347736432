package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [FavoriteChange]s and emits the favorite flag of each one to [collector].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap9Collector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Only the favorite flag is passed on. A null value fails the cast and throws.
        val isFavorite = (value as FavoriteChange).isFavorite

        collector.emit(isFavorite)
    }
}
