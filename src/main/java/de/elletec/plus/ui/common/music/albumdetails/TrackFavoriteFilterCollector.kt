package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType

import kotlinx.coroutines.flow.FlowCollector

// Note: Only listen for track events.
internal class TrackFavoriteFilterCollector(
    private val collector: FlowCollector<FavoriteChange>
) : FlowCollector<FavoriteChange> {

    override suspend fun emit(value: FavoriteChange) {
        // There is no id check here, so favorite changes for any track pass, not only this
        // album's.
        if (value.contentType == MusicRrnType.TRACK) {
            // You are only allowed to emit the value if it is a track.
            collector.emit(value)
        }
    }
}
