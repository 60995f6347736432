package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class DiscographyMode(public val rawValue: String) {
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DiscographyMode", listOf("ALL"))

    public fun safeValueOf(rawValue: String): DiscographyMode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
