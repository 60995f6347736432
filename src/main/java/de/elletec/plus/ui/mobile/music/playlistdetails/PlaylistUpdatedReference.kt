/*
 * Adapts the fragment's handleFavoriteChangedSucess into a suspend (Playlist) -> Unit value that
 * forwards each playlist it receives.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist

private class PlaylistUpdatedReference(
    private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Playlist) -> Unit {
    override suspend fun invoke(playlist: Playlist) = fragment.handleFavoriteChangedSucess(playlist)
}
