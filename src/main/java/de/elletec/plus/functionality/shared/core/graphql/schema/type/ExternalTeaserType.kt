package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ExternalTeaserType(val rawValue: String) {
    EXTERNAL("EXTERNAL"),
    FAST("FAST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ExternalTeaserType", listOf("EXTERNAL", "FAST"))

        fun safeValueOf(rawValue: String): ExternalTeaserType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
