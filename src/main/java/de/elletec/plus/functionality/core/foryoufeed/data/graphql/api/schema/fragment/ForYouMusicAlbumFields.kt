/*
 * Holds one music album of the feed as immutable values that match the selection in the doc
 * comment; only id and title are required, while type, image list and artist may each be null.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType

/**
 * fragment ForYouMusicAlbumFields {
 *   id
 *   title
 *   musicType
 *   images {
 *     size
 *     url
 *   }
 *   artist {
 *     name
 *   }
 * }
 */
data class ForYouMusicAlbumFields(
    val id: String,
    val title: String,
    val musicType: MusicAlbumType?,
    val images: List<Image>?,
    val artist: Artist?,
) : Fragment.Data {
    data class Image(val size: String, val url: String)

    data class Artist(val name: String)
}
