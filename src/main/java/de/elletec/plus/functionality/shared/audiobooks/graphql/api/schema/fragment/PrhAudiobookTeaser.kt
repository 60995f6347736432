/*
 * Holds an audiobook teaser as immutable data classes. Bookshelf, Favorite and TeaserImage mirror
 * nested JSON objects, and only bookshelf and favorite may be null.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlinx.datetime.Instant

data class PrhAudiobookTeaser(
  val id: String,
  val title: String,
  val teaserImage: TeaserImage,
  val authorNames: List<String>,
  val bookshelf: Bookshelf?,
  val favorite: Favorite?,
) : Fragment.Data {
  data class Bookshelf(
    val purchased: Boolean,
  )

  data class Favorite(
    val createdAt: Instant?,
  )

  data class TeaserImage(
    val teaser: List<String>,
    val heroTeaser: List<String>,
  )
}
