/*
 * Holds an artist's id, name, dummy and favorite flags and its picture fragment as one immutable
 * value.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class MinimalArtistFields(
  val __typename: String,
  val id: String,
  val name: String,
  val isDummyArtist: Boolean,
  val isFavorite: Boolean?,
  val artistPicture: ArtistPicture,
) : Fragment.Data
