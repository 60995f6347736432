/*
 * Describes a music teaser that always renders as a square and turns its metadata subtype into a
 * music navigation link built from the teaser id. Album, artist, song and playlist metadata each
 * map to their own link kind, and null metadata gives no link.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import de.elletec.plus.functionality.music.entities.MusicPictures

data class MusicTeaserData(
    override val id: String,
    val title: String,
    val thumbnailUrl: MusicPictures?,
    val metaData: MusicMetadata?,
    val hasAccess: Boolean,
) : TeaserData() {

    override val navigationLink: NavigationLink?
        get() = when (metaData) {
            is MusicMetadata.MPAlbumMetadata -> NavigationLink.MusicAlbum(rrn = id)

            // MPArtistMetadata is a singleton object, so it is matched by equality rather than by
            // an is check.
            MusicMetadata.MPArtistMetadata -> NavigationLink.MusicArtist(rrn = id)

            is MusicMetadata.MPSongMetadata -> NavigationLink.MusicSong(rrn = id)

            is MusicMetadata.MPPlaylistMetadata -> NavigationLink.MusicPlaylist(rrn = id)

            // Without metadata the teaser has no destination to open.
            null -> null
        }

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.SQUARE

    sealed class MusicMetadata {

        data class MPSongMetadata(
            val artistName: String,
        ) : MusicMetadata()

        data class MPPlaylistMetadata(
            val tracksCount: Int?,
        ) : MusicMetadata()

        data object MPArtistMetadata : MusicMetadata()

        data class MPAlbumMetadata(
            val artistName: String,
        ) : MusicMetadata()
    }
}
