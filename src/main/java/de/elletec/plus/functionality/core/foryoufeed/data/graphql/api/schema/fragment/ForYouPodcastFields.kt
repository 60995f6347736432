/*
 * Holds one podcast's fragment data: identity, texts, episode count, categories and tier are
 * required, while publisher and image may be null.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

public data class ForYouPodcastFields(
  public val id: String,
  public val type: MediaType,
  public val title: String,
  public val description: String,
  public val categories: Categories,
  public val numberOfEpisodes: Int,
  public val publisher: String?,
  public val image: Image?,
  public val mediaTier: MediaTier,
) : Fragment.Data {
  public data class Categories(
    public val items: List<Item?>,
  )

  public data class Item(
    public val title: String?,
  )

  public data class Image(
    public val custom: Custom?,
  )

  /**
   * Only url is non-null here, so any Custom block carries a location while its size, mime and alt
   * text may be missing.
   */
  public data class Custom(
    public val altText: String?,
    public val height: Int?,
    public val mime: String?,
    public val url: String,
    public val width: Int?,
  )
}
