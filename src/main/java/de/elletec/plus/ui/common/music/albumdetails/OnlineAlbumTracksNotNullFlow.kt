/*
 * Adapts a flow of refresh-loading states into a flow of track pages by routing each collection
 * through OnlineAlbumTracksNotNullCollector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Note: This is for filtering out null values when collecting online album tracks.
internal class OnlineAlbumTracksNotNullFlow(
    private val source: Flow<RefreshLoadingState<PagedMusicEntity<Track>>>
) : Flow<PagedMusicEntity<Track>> {
    override suspend fun collect(collector: FlowCollector<PagedMusicEntity<Track>>) {
        // Each collect call runs source.collect with a new wrapping collector; no state is shared
        // between collections.
        source.collect(OnlineAlbumTracksNotNullCollector(collector))
    }
}
