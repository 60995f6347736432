/*
 * Decodes the server's UpsellLinkType strings into four named entries plus the UNKNOWN__ fallback.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class UpsellLinkType(val rawValue: String) {
    BOOKING("BOOKING"),
    LOGIN("LOGIN"),
    RESTORE_PURCHASE("RESTORE_PURCHASE"),
    SWITCH_PROFILE("SWITCH_PROFILE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor lists the four server values and leaves out UNKNOWN__.
         */
        val type = EnumType("UpsellLinkType", listOf("BOOKING", "LOGIN", "RESTORE_PURCHASE", "SWITCH_PROFILE"))

        /**
         * Matches rawValue exactly and case-sensitively: "LOGIN" gives LOGIN, but "Login" gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UpsellLinkType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
