/*
 * Holds an audiobook teaser as immutable Kotlin values: id, title, two image lists, author names,
 * and an optional favorite whose creation time may itself be absent.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlinx.datetime.Instant

data class DeezerAudiobookTeaser(
    val id: String,
    val title: String,
    val teaserImage: TeaserImage,
    val authors: List<Author>,
    val favorite: Favorite?,
) : Fragment.Data {
    data class TeaserImage(
        val teaser: List<String>,
        val heroTeaser: List<String>,
    )

    data class Author(
        val name: String,
    )

    data class Favorite(
        val createdAt: Instant?,
    )
}
