/*
 * Maps a flow of track pages to their track lists, storing each page's paging state on the view
 * model.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineAlbumTracksMapFlow(
    private val source: Flow<PagedMusicEntity<Track>>,
    private val model: MusicAlbumDetailsViewModel,
) : Flow<List<Track>> {
    override suspend fun collect(collector: FlowCollector<List<Track>>) {
        // Model updates happen before downstream sees the page's items.
        source.collect(OnlineAlbumTracksMapCollector(collector, model))
    }
}
