/*
 * Maps each state map it receives to one entry for each of the fixed track ids, then forwards that
 * list to the wrapped collector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import kotlinx.coroutines.flow.FlowCollector

class TrackIdsOfflineCollector<T>(
    private val collector: FlowCollector<List<TrackIdWithOfflineState>>,
    private val tracks: List<TrackIds>,
) : FlowCollector<T> {
    /**
     * The output keeps the order, length and duplicates of tracks, and map keys not among them are
     * dropped. For tracks a, b and map {a: X} it emits [a: X, b: NOT_DOWNLOADED].
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = collector.emit(
        (value as Map<String, TrackOfflineState>).let { states ->
            tracks.map { ids ->
                TrackIdWithOfflineState(ids.id, states[ids.id] ?: TrackOfflineState.NOT_DOWNLOADED)
            }
        },
    )
}
