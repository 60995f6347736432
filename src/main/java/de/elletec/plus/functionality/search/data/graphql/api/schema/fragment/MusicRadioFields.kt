package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment MusicRadioFields on MusicRadio { id adTag radioTitle: name trackTitle: title artistName
 * radioUrl: playlist presentedBy validUntil images { __typename ...MusicImageFields } }
 */
data class MusicRadioFields(
  val id: String,
  val adTag: String?,
  val radioTitle: String,
  val trackTitle: String,
  val artistName: String,
  val radioUrl: String,
  val presentedBy: String?,
  val validUntil: Double,
  val images: List<Image>?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val imageFields: MusicImageFields,
  )
}
