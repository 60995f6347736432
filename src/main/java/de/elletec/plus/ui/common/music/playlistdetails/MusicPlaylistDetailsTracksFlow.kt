/*
 * Exposes the paged track results carried by a stream of refresh loading states as their own flow,
 * by wrapping each subscriber in the tracks collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MusicPlaylistDetailsTracksFlow(private val source: Flow<RefreshLoadingState<*>>) :
    Flow<PagedMusicEntity<Track>> {
    override suspend fun collect(collector: FlowCollector<PagedMusicEntity<Track>>) {
        // Each call to collect collects the source again, and states whose result is not a paged
        // entity pass through unseen.
        source.collect(MusicPlaylistDetailsTracksCollector(collector))
    }
}
