/*
 * Holds a track's optional media: an id plus rights, whose optional sub part gives availability
 * and an untyped availableAfter value.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class MinimalTrackMediaFields(
  val media: Media?
) : Fragment.Data {
  data class Media(
    val id: String,
    val rights: Rights
  )

  data class Rights(
    val sub: Sub?
  )

  data class Sub(
    val available: Boolean,
    val availableAfter: Any
  )
}
