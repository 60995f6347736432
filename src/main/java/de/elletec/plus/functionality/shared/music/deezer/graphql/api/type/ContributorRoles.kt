package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class ContributorRoles(public val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ContributorRoles", listOf())

    public fun safeValueOf(rawValue: String): ContributorRoles = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
