/*
 * Appends a nullable playlist to the end of a paged playlist list, and returns the receiver itself
 * when the playlist is null.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist

internal fun PagedMusicEntity<Playlist>.appendOwnedPlaylist(
    playlist: Playlist?,
): PagedMusicEntity<Playlist> =
    if (playlist != null) {
        copy(
            data = data + playlist,
        )
    } else {
        this
    }
