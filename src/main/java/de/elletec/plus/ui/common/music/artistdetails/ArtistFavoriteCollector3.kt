/*
 * Maps each emitted artist to its favorite flag and forwards that Boolean to the wrapped
 * downstream collector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistFavoriteCollector3(private val collector: FlowCollector<Boolean>) : FlowCollector<Artist> {

    override suspend fun emit(value: Artist) {
        collector.emit(value.isFavorite)
    }

}
