/*
 * Holds one track's metadata as parsed from a GraphQL response, with optional values as nullable
 * properties; trackContributorsFields nests a second fragment that the adapter reads from the same
 * JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class TrackMetadataFields(
  val __typename: String,
  val title: String,
  val diskInfo: DiskInfo?,
  val duration: Int,
  val gain: Double?,
  val bpm: Double?,
  val isExplicit: Boolean,
  val popularity: Double?,
  val releaseDate: Any?,
  val isFavorite: Boolean?,
  val contributorDisplayNames: ContributorDisplayNames,
  val trackContributorsFields: TrackContributorsFields,
) : Fragment.Data {
  data class DiskInfo(
    val trackNumber: Int?,
    val diskNumber: Int?,
  )

  data class ContributorDisplayNames(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: String?,
  )
}
