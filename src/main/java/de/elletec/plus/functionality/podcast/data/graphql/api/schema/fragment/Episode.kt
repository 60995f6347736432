package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType

/**
 * Podcast episode
 *
 * @param description Description of the episode
 * @param duration Duration of the episode
 * @param episodeNumber Episode number
 * @param episodeType Type of the episode
 * @param id The unique identifier of the podcast episode
 * @param image Podcast episode image
 * @param nextEpisode Next episode of the podcast episode
 * @param releaseDate The date when the episode was released
 * @param title Title of the episode
 * @param url Url of the episode
 */
data class Episode(
  val id: String,
  val description: String,
  val duration: Int,
  val episodeNumber: Int,
  val releaseDate: String,
  val title: String,
  val url: String,
  val image: Image?,
  val episodeType: EpisodeType,
  val nextEpisode: NextEpisode?,
) : Fragment.Data {
  /**
   * Podcast episode image
   *
   * @param custom Custom Image
   */
  data class Image(
    val custom: Custom?,
  )
  /**
   * Custom Image
   *
   * @param altText Alt Text
   * @param url Url
   */
  data class Custom(
    val url: String,
    val altText: String?,
  )
  /**
   * Next episode of the podcast episode
   *
   * @param id Next episode id of the podcast episode
   */
  data class NextEpisode(
    val id: String,
  )
}
