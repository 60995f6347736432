/*
 * Applies TrackFavoriteChangeCollector to the upstream favourite-change flow on each collect, so
 * downstream gets only track changes, in their original order.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackFavoriteChangeFilterFlow(private val upstream: Flow<FavoriteChange>) :
    Flow<FavoriteChange> {
    override suspend fun collect(collector: FlowCollector<FavoriteChange>) {
        upstream.collect(TrackFavoriteChangeCollector(collector))
    }
}
