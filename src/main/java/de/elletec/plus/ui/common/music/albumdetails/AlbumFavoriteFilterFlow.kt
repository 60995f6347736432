/*
 * Wraps a favorite-change flow so that collectors receive only album changes whose content id
 * matches the model's albumId.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlbumFavoriteFilterFlow(
    private val source: Flow<FavoriteChange>,
    private val model: MusicAlbumDetailsViewModel,
) : Flow<FavoriteChange> {
    override suspend fun collect(collector: FlowCollector<FavoriteChange>) {
        // albumId is read on every emission, not captured once.
        source.collect(
            AlbumFavoriteFilterCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
