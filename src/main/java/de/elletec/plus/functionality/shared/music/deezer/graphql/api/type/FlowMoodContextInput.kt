/*
 * Maps raw strings of the schema enum FlowMoodContextInput to three known constants plus the
 * UNKNOWN__ fallback.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
public enum class FlowMoodContextInput(public val rawValue: String) {
  DYNAMIC_PAGE("DYNAMIC_PAGE"),
  FLOW_WHEEL("FLOW_WHEEL"),
  HARDWARE("HARDWARE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FlowMoodContextInput", listOf("DYNAMIC_PAGE", "FLOW_WHEEL", "HARDWARE"))

    /**
     * Matching is exact and case-sensitive: "HARDWARE" returns HARDWARE, while "hardware" returns
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): FlowMoodContextInput = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
