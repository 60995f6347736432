/*
 * Holds one decoded podcast episode as immutable values: a required nested Podcast and an optional
 * Image, whose optional Custom carries the picture's URL, size and metadata.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

data class ForYouPodcastEpisodeFields(
  val id: String,
  val type: MediaType,
  val title: String,
  val description: String,
  val releaseDate: String,
  val podcast: Podcast,
  val mediaTier: MediaTier,
  val url: String,
  val image: Image?
) : Fragment.Data {
  data class Podcast(
    val id: String,
    val title: String
  )

  data class Image(
    val custom: Custom?
  )

  /**
   * Only url is non-null here; alt text, MIME type and both dimensions may be null.
   */
  data class Custom(
    val altText: String?,
    val height: Int?,
    val mime: String?,
    val url: String,
    val width: Int?
  )
}
