/*
 * Holds a teaser's optional landscape and portrait artwork, each pairing a required absolute image
 * URI with optional alt text.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserImages(
  val artworkLandscape: ArtworkLandscape?,
  val artworkPortrait: ArtworkPortrait?,
) : Fragment.Data {
  data class ArtworkLandscape(
    val absoluteUri: String,
    val altText: String?,
  )

  data class ArtworkPortrait(
    val absoluteUri: String,
    val altText: String?,
  )
}
