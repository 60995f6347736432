/*
 * Holds a track's typename and id, plus three fragment values that are all built from the same
 * track object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class TrackFields(
  val __typename: String,
  val id: String,
  val trackMetadataFields: TrackMetadataFields,
  val trackAlbumFields: TrackAlbumFields,
  val trackMediaFields: TrackMediaFields,
) : Fragment.Data
