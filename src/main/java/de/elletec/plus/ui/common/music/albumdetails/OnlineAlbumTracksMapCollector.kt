package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track

import kotlinx.coroutines.flow.FlowCollector

// Stores the paging info of each page on the view model and emits the page's tracks.
internal class OnlineAlbumTracksMapCollector(
    private val collector: FlowCollector<List<Track>>,
    private val model: MusicAlbumDetailsViewModel,
) : FlowCollector<PagedMusicEntity<Track>> {
    override suspend fun emit(value: PagedMusicEntity<Track>) {
        // Paging state is stored before the items are emitted, so downstream already sees this
        // page's cursor.
        model.setEndCursor(value.endCursor)
        // Loading stays on while another page is expected and turns off after the last page.
        model.setLoading(value.hasNextPage)
        collector.emit(value.items)
    }
}
