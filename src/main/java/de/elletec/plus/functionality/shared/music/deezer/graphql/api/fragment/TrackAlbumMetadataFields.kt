/*
 * Carries the display title of a track's album, as fragment data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class TrackAlbumMetadataFields(
  val displayTitle: String,
) : Fragment.Data
