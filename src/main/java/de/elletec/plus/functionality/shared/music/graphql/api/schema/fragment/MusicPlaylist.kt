/*
 * Holds a playlist fragment: id, title, link, duration, track count and an optional image list.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MusicPlaylist(
    val id: String,
    val title: String,
    val universalLink: String,
    val duration: Int,
    val tracksCount: Int,
    val images: List<Image>?
) : Fragment.Data {
    /**
     * Pairs an image's __typename with the MusicImages fields read from the same JSON object.
     */
    data class Image(
        val __typename: String,
        val musicImages: MusicImages
    )
}
