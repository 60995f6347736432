/*
 * Forwards only favourite changes whose contentType is TRACK, whatever their contentId, so changes
 * to any track pass; playlist and other content types are filtered out.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType
import kotlinx.coroutines.flow.FlowCollector

internal class TrackFavoriteChangeCollector(
    private val collector: FlowCollector<FavoriteChange>
) : FlowCollector<FavoriteChange> {
    override suspend fun emit(value: FavoriteChange) {
        if (value.contentType == MusicRrnType.TRACK) collector.emit(value)
    }
}
