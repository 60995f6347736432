package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class AlbumOrder(public val rawValue: String) {
  RELEASE_DATE("RELEASE_DATE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AlbumOrder", listOf("RELEASE_DATE"))

    public fun safeValueOf(rawValue: String): AlbumOrder = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
