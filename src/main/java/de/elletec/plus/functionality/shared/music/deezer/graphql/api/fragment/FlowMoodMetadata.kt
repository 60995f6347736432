/*
 * Holds an id, a title and nested assets, whose optional square icon pairs a __typename with a
 * FlowMoodPicture fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class FlowMoodMetadata(
  val id: String,
  val title: String,
  val assets: Assets,
) : Fragment.Data {
  data class Assets(
    val hardwareSquareIcon: HardwareSquareIcon?,
  )

  data class HardwareSquareIcon(
    val __typename: String,
    val flowMoodPicture: FlowMoodPicture,
  )
}
