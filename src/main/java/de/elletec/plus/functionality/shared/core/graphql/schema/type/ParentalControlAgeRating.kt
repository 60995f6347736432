/*
 * Mirrors the GraphQL enum ParentalControlAgeRating as constants holding raw strings, with
 * UNKNOWN__ as fallback.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ParentalControlAgeRating(val rawValue: String) {
    OFF("OFF"),
    R0("R0"),
    R12("R12"),
    R16("R16"),
    R18("R18"),
    /**
     * Declared last among the ratings, so ordinal order is OFF, R0, R12, R16, R18, R6 rather than
     * ascending age.
     */
    R6("R6"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ParentalControlAgeRating", listOf("OFF", "R0", "R12", "R16", "R18", "R6"))

        fun safeValueOf(rawValue: String): ParentalControlAgeRating = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
