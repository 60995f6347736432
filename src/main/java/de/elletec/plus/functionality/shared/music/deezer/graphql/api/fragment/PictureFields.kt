package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class PictureFields(
  val copyright: String?,
  val explicitStatus: Boolean
) : Fragment.Data
