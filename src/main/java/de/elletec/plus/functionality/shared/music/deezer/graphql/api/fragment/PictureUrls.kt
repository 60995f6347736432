/*
 * Holds three required lists of picture URL strings, one list per size.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class PictureUrls(
  val small: List<String>,
  val medium: List<String>,
  val large: List<String>
) : Fragment.Data
