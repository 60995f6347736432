/*
 * Holds a topic world teaser's fields; only the image logo may be null, and every other field is
 * required.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserTopicWorldV2(
  val id: String,
  val title: String,
  val topicWorldDescription: String,
  val topicWorldImage: TopicWorldImage,
  val path: String,
) : Fragment.Data {
  data class TopicWorldImage(
    val logo: String?,
    val thumbnail: String,
  )
}
