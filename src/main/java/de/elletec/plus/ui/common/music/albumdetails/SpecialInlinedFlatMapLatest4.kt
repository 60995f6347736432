/*
 * Forwards the track lists carried by the album's tracks refresh flow to a collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

private class SpecialInlinedFlatMapLatest4(
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(collector: FlowCollector<List<Track>>, enabled: Boolean) {
        // Refresh emissions whose data is null are dropped, so the collector only gets lists from
        // loaded results. emitAll suspends this call until the refresh flow completes.
        viewModel.tracksRefreshable.refreshFlow()
            .mapNotNull { it.data }
            .map { it.tracks }
            .also { collector.emitAll(it) }
    }
}
