package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Artwork image
 */
data class ArtworkImage(
  val absoluteUri: String,
  val altText: String?,
) : Fragment.Data
