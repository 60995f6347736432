package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment MusicImageFields on MusicProxyImage { size url }
 */
data class MusicImageFields(
  val size: String,
  val url: String,
) : Fragment.Data
