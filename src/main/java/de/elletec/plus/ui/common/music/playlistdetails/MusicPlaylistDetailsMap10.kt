/*
 * Maps paged track results to plain track lists, passing the view model along so paging state is
 * recorded while items flow downstream.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap10(
    private val source: Flow<PagedMusicEntity<Track>>,
    private val model: MusicPlaylistDetailsViewModel
) : Flow<List<Track>> {

    /**
     * Each collect subscribes to the source once with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Track>>) =
        source.collect(MusicPlaylistDetailsMap10Collector(collector, model))
}
