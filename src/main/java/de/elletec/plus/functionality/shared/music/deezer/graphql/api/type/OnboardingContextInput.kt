/*
 * Maps raw strings of the schema enum OnboardingContextInput to ARTISTS_PICKER, WELCOME or the
 * fallback UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class OnboardingContextInput(public val rawValue: String) {
  ARTISTS_PICKER("ARTISTS_PICKER"),
  WELCOME("WELCOME"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OnboardingContextInput", listOf("ARTISTS_PICKER", "WELCOME"))

    /**
     * Matching is exact and case-sensitive: "WELCOME" returns WELCOME, while "Welcome" returns
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): OnboardingContextInput = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
