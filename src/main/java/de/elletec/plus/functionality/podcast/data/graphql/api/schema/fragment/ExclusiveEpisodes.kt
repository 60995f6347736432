package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Exclusive episodes of a podcast
 *
 * @param exclusiveEpisodes The exclusive episodes of a podcast
 */
data class ExclusiveEpisodes(
  val exclusiveEpisodes: ExclusiveEpisodesPage,
) : Fragment.Data {
  /**
   * The exclusive episodes of a podcast
   *
   * @param items Collection of the exclusive episodes
   * @param pageInfo Pagination Info
   */
  data class ExclusiveEpisodesPage(
    val items: List<Item?>,
    val pageInfo: PageInfo,
  ) {
    // Printed under the name of the schema field's type
    override fun toString(): String = "ExclusiveEpisodes(items=$items, pageInfo=$pageInfo)"
  }
  /**
   * __typename holds the GraphQL type name reported for each item, and episode holds that item's
   * Episode fragment fields.
   */
  data class Item(
    val __typename: String,
    val episode: Episode,
  )
  /**
   * Pagination Info
   *
   * @param hasNextPage Has next page
   * @param totalCount Total count
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )
}
