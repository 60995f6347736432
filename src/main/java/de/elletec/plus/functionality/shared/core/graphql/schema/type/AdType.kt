package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class AdType(val rawValue: String) {
    MIDROLL("MIDROLL"),
    NON_LINEAR("NON_LINEAR"),
    PREROLL("PREROLL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("AdType", listOf("MIDROLL", "NON_LINEAR", "PREROLL"))

        fun safeValueOf(rawValue: String): AdType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
