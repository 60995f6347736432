package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.TrackIds
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives lists and emits each one converted to a list of [TrackIds] to [collector].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap5Collector<T>(
    private val collector: FlowCollector<List<TrackIds>?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        val list = value as List<Any?>
        // Conversion is left to TrackIds.fromList. Any exception it throws ends this collection.
        val tracks = TrackIds.fromList(list)

        collector.emit(tracks)
    }
}
