/*
 * Sorts playlists newest-first by parsed creation date, using the current moment as the fallback
 * when parsing yields nothing.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import java.util.Date

internal class PlaylistCreationDescendingComparator : Comparator<Playlist> {
    override fun compare(
        playlist: Playlist,
        playlist2: Playlist,
    ): Int =
        compareValues(
            DateTimeUtils.parseServerDateOrDefault(playlist2.creationDate, Date()),
            DateTimeUtils.parseServerDateOrDefault(playlist.creationDate, Date()),
        )
}
