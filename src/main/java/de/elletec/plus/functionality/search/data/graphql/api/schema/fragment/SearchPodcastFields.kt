/*
 * Holds the podcast fields of a search result as an immutable Apollo fragment data value; the
 * nested Image, Custom and FirstFreeEpisode classes mirror the nested objects, and nullable types
 * mark values that may be null.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

data class SearchPodcastFields(
  val id: String,
  val type: MediaType,
  val title: String,
  val podcastDescription: String,
  val publisher: String?,
  val image: Image?,
  val mediaTier: MediaTier,
  val firstFreeEpisode: FirstFreeEpisode?,
) : Fragment.Data {
  data class Image(
    val custom: Custom?,
  )

  data class Custom(
    val altText: String?,
    val url: String,
    val mime: String?,
    val width: Int?,
    val height: Int?,
  )

  data class FirstFreeEpisode(
    val id: String,
  )
}
