/*
 * Maps raw strings of the schema enum AlbumType to Kotlin constants through an exact,
 * case-sensitive match in safeValueOf.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class AlbumType(public val rawValue: String) {
  ALBUM("ALBUM"),
  COMPILATIONS("COMPILATIONS"),
  EP("EP"),
  MIXTAPE("MIXTAPE"),
  SINGLES("SINGLES"),
  /**
   * UNKNOWN is a real schema value listed in type, so safeValueOf("UNKNOWN") returns UNKNOWN,
   * whereas safeValueOf("album") falls through to UNKNOWN__.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AlbumType", listOf("ALBUM", "COMPILATIONS", "EP", "MIXTAPE", "SINGLES", "UNKNOWN"))

    public fun safeValueOf(rawValue: String): AlbumType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
