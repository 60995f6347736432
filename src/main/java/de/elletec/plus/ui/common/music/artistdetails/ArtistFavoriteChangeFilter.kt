/*
 * Forwards only favorite changes whose content id equals the view model's artistId and whose type
 * is ARTIST; all other changes are dropped.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistFavoriteChangeFilter(
    private val flow: Flow<FavoriteChange>,
    private val model: MusicArtistDetailsViewModel
) : Flow<FavoriteChange> {
    override suspend fun collect(collector: FlowCollector<FavoriteChange>) {
        flow.collect {
            // model.artistId is read anew for each change, not captured at construction; the id
            // and the type must both match.
            if (it.contentId == model.artistId && it.contentType == MusicRrnType.ARTIST) {
                collector.emit(it)
            }
        }
    }
}
