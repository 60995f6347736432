/*
 * Holds one podcast episode search result as a GraphQL fragment data object, with nested classes
 * for its podcast, its optional image and the image's custom details.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

public data class SearchPodcastEpisodeFields(
  public val id: String,
  public val type: MediaType,
  public val title: String,
  public val seasonNumber: Int,
  public val episodeNumber: Int,
  public val podcastDescription: String,
  public val duration: Int,
  public val mediaTier: MediaTier,
  public val podcast: Podcast,
  public val image: Image?,
) : Fragment.Data {
  public data class Podcast(
    public val id: String,
    public val title: String,
  )

  public data class Image(
    public val custom: Custom?,
  )

  /**
   * Only url is required here; the alt text, MIME type and pixel width and height may each be
   * null.
   */
  public data class Custom(
    public val altText: String?,
    public val url: String,
    public val mime: String?,
    public val width: Int?,
    public val height: Int?,
  )
}
