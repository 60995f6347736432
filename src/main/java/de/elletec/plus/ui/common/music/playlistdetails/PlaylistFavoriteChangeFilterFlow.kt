/*
 * Wraps an upstream flow of favourite changes and, on each collect, routes it through
 * PlaylistFavoriteChangeCollector bound to the given view model, so collectors receive only
 * changes for that view model's playlist.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistFavoriteChangeFilterFlow(
    private val upstream: Flow<FavoriteChange>, private val viewModel: MusicPlaylistDetailsViewModel
) : Flow<FavoriteChange> {
    override suspend fun collect(collector: FlowCollector<FavoriteChange>) {
        upstream.collect(PlaylistFavoriteChangeCollector(collector, viewModel))
    }
}
