/*
 * Unwraps loading states of track pages, forwarding only those from which extractData yields a
 * page.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData

import kotlinx.coroutines.flow.FlowCollector

internal class OnlineAlbumTracksNotNullCollector(
    private val collector: FlowCollector<PagedMusicEntity<Track>>
) : FlowCollector<RefreshLoadingState<PagedMusicEntity<Track>>> {
    override suspend fun emit(value: RefreshLoadingState<PagedMusicEntity<Track>>) {
        // States where extractData returns null are dropped without emitting, so downstream never
        // receives a null page.
        value.extractData()?.let { collector.emit(it) }
    }
}
