package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType

import kotlinx.coroutines.flow.FlowCollector

// Note: Only listen for album favorite events related to this album.
internal class AlbumFavoriteFilterCollector(
    private val collector: FlowCollector<FavoriteChange>,
    private val model: MusicAlbumDetailsViewModel,
) : FlowCollector<FavoriteChange> {

    override suspend fun emit(value: FavoriteChange) {
        // The type is checked too, since an id match alone does not prove album content. albumId
        // is read per event, not captured once.
        if (value.contentId == model.albumId && value.contentType == MusicRrnType.ALBUM) {
            // You are only allowed to emit the value if it is related to the item displayed.
            collector.emit(value)
        }
    }
}
