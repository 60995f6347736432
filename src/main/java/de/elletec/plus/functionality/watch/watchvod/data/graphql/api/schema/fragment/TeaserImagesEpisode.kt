/*
 * Holds an episode teaser's optional default and portrait images, each a required absolute URI
 * plus optional alt text.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserImagesEpisode(
  val `default`: Default?,
  val portrait: Portrait?,
) : Fragment.Data {
  data class Default(
    val absoluteUri: String,
    val altText: String?,
  )

  data class Portrait(
    val absoluteUri: String,
    val altText: String?,
  )
}
