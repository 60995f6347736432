/*
 * Holds optional landscape and portrait artwork, each pairing the object's __typename with the
 * ArtworkImage fields read from that same object.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ArtworkImages(
  val artworkLandscape: ArtworkLandscape?,
  val artworkPortrait: ArtworkPortrait?,
) : Fragment.Data {
  /**
   * Artwork landscape
   */
  data class ArtworkLandscape(
    val __typename: String,
    /**
     * Artwork image
     */
    val artworkImage: ArtworkImage,
  )

  /**
   * Artwork portrait
   */
  data class ArtworkPortrait(
    val __typename: String,
    /**
     * Artwork image
     */
    val artworkImage: ArtworkImage,
  )
}
