/*
 * Holds the four required string lists of the picture fragment as Apollo fragment data.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class DeezerAudiobookPictureFragment(
  val teaser: List<String>,
  val heroTeaser: List<String>,
  val detail: List<String>,
  val fullscreenPlayer: List<String>
) : Fragment.Data
