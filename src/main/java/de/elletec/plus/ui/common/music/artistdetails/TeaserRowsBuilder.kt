/*
 * Puts up to two rows, albums then artists, in front of the given teaser rows; both are built
 * through the view model's createTeaserRow, and a row is left out when its source list is empty.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.albumToTeaser
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.toTeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic

class TeaserRowsBuilder(private val model: MusicArtistDetailsViewModel) {

    suspend operator fun invoke(albums: PagedMusicEntity<Album>, artists: List<Artist>, permissions: MusicPermissions, teaserRows: List<TeaserRowMusic>): List<TeaserRowMusic> {
        // hasMore turns true once at least 11 albums arrive, so 11 items give true and 10 give
        // false; the artist row never passes hasMore.
        val albumsRow = if (albums.items.isNotEmpty()) model.createTeaserRow(
            hasMore = albums.items.size >= 11,
            type = MediaType.ALBUM,
            items = albums.items.map { it.albumToTeaser() },
            canStream = permissions.canStream,
            isFullLength = true
        ) else null
        val teaserArtists = if (artists.isNotEmpty()) model.createTeaserRow(
            type = MediaType.ARTIST,
            items = artists.map { it.toTeaserWidgetMusicRound() },
            canStream = permissions.canStream,
            isFullLength = false
        ) else null
        // The order is fixed as albums row, artists row, then the passed-in rows unchanged; with
        // no albums and no artists the result has the same rows as teaserRows.
        return listOfNotNull(
            albumsRow,
            teaserArtists
        ) + teaserRows
    }

}
