package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class TrackContributorRoles(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("TrackContributorRoles", listOf())

    public fun safeValueOf(rawValue: String): TrackContributorRoles = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
