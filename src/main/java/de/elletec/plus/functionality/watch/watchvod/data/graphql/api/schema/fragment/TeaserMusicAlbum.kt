/*
 * Holds one music album teaser from a GraphQL fragment response. The release date, album type,
 * artist and image list may each be null, and any single entry in the image list may also be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import kotlinx.datetime.Instant

data class TeaserMusicAlbum(
    val id: String,
    val title: String,
    val duration: Int,
    val tracksCount: Int,
    val musicReleaseDate: Instant?,
    val albumType: MusicAlbumType?,
    val albumImages: List<AlbumImage?>?,
    val artist: Artist?,
) : Fragment.Data {
    data class AlbumImage(
        val __typename: String,
        val musicImage: MusicImage,
    )

    data class Artist(
        val __typename: String,
        val teaserMusicArtist: TeaserMusicArtist,
    )
}
