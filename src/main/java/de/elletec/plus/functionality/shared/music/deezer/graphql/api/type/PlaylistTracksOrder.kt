package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class PlaylistTracksOrder(public val rawValue: String) {
  ADDED_AT_DESC("ADDED_AT_DESC"),
  MANUAL("MANUAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("PlaylistTracksOrder", listOf("ADDED_AT_DESC", "MANUAL"))

    public fun safeValueOf(rawValue: String): PlaylistTracksOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
