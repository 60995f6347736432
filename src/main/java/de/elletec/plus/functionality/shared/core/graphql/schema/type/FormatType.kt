package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class FormatType(val rawValue: String) {
    SERIES("SERIES"),
    SHOW("SHOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("FormatType", listOf("SERIES", "SHOW"))

        fun safeValueOf(rawValue: String): FormatType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
