/*
 * Holds a radio fragment: required id, titles, artist, URL and validUntil number, plus optional
 * adTag, presentedBy and image list.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MusicRadio(
    val id: String,
    val adTag: String?,
    val radioTitle: String,
    val trackTitle: String,
    val artistName: String,
    val radioUrl: String,
    val presentedBy: String?,
    val validUntil: Double,
    val images: List<Image>?
) : Fragment.Data {
    /**
     * Same shape as the playlist Image: __typename plus the shared MusicImages fields.
     */
    data class Image(
        val __typename: String,
        val musicImages: MusicImages
    )
}
