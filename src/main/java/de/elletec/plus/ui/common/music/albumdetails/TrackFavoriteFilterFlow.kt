/*
 * Wraps a favorite-change flow so collectors receive only changes of type TRACK; unlike the album
 * filter, no content id is checked.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Note: Only listen for track events.
internal class TrackFavoriteFilterFlow(
    private val source: Flow<FavoriteChange>
) : Flow<FavoriteChange> {
    override suspend fun collect(collector: FlowCollector<FavoriteChange>) {
        source.collect(TrackFavoriteFilterCollector(collector = collector))
    }
}
