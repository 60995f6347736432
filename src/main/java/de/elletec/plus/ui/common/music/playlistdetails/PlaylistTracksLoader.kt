/*
 * Seeds the model's page items with at most the playlist's first 40 tracks, then requests the next
 * page from the model.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist

internal class PlaylistTracksLoader(
    private val model: MusicPlaylistDetailsViewModel,
) {

    suspend operator fun invoke(playlist: Playlist) {
        model.pageItems.addAll(playlist.tracks.take(40))
        model.loadNextPage()
    }
}
