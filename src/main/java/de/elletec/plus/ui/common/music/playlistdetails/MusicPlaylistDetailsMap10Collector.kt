/*
 * Collector that records each page's end cursor and next-page flag on the view model, then emits
 * the page's tracks.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap10Collector(
    private val collector: FlowCollector<List<Track>>,
    private val model: MusicPlaylistDetailsViewModel
) : FlowCollector<PagedMusicEntity<Track>> {

    /**
     * apply runs both model updates first, so when downstream receives the items, the cursor and
     * loading flag already reflect this page.
     */
    override suspend fun emit(value: PagedMusicEntity<Track>) =
        value.apply {
            model.setEndCursor(endCursor)

            model.setLoadingFromModel(hasNextPage)
        }.let {
            collector.emit(it.items)
        }
}
