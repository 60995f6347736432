/*
 * Builds the favourites row list from the library's playlist rows and radio-station rows, then
 * passes every row through withStreamableWidgets with permissions.canStream.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.withStreamableWidgets

internal class TeaserRowsCombiner : suspend (Boolean, List<TeaserRowMusic>, List<TeaserRowMusic>, MusicPermissions) -> List<TeaserRowMusic> {
    override suspend fun invoke(
        canStreamPlaylists: Boolean,
        radioStationsFromLibrary: List<TeaserRowMusic>,
        playlistsFromLibrary: List<TeaserRowMusic>,
        permissions: MusicPermissions
    ): List<TeaserRowMusic> {
        // Playlist rows are included, ahead of the radio rows, only when playlists can be
        // streamed: with playlists [P1] and radio [R1, R2], true gives [P1, R1, R2] and false
        // gives [R1, R2].
        val rows = when (canStreamPlaylists) {
            true -> playlistsFromLibrary + radioStationsFromLibrary
            false -> radioStationsFromLibrary
        }

        return rows.map { row ->
            row.withStreamableWidgets(permissions.canStream)
        }
    }
}
