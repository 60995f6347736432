/*
 * Holds search data for the audiobook fragment: __typename plus one required nested object whose
 * only nullable part is bookshelf, with the teaser image given as a list of URLs and the length as
 * a Kotlin Duration.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import kotlin.time.Duration

// Fragment: SearchPrhAudiobookFields
data class SearchPrhAudiobookFields(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook
) : Fragment.Data {

    data class OnPrhAudiobook(
        val id: String,
        val title: String,
        val description: String,
        val teaserImage: TeaserImage,
        val authorNames: List<String>,
        val prhAudiobookDuration: Duration,
        val bookshelf: Bookshelf?
    )

    data class TeaserImage(
        val urls: List<String>
    )

    data class Bookshelf(
        val id: String,
        val purchased: Boolean
    )
}
