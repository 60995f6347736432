/*
 * Puts playlists with isFromFavoritesTracks true before false ones; the arguments are swapped
 * because false sorts below true.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Playlist

internal class PlaylistFlagDescendingComparator : Comparator<Playlist> {
    override fun compare(
        playlist: Playlist,
        playlist2: Playlist,
    ): Int =
        compareValues(
            playlist2.isFromFavoritesTracks,
            playlist.isFromFavoritesTracks,
        )
}
