package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class DisplayOnType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("DisplayOnType", listOf())

        fun safeValueOf(rawValue: String): DisplayOnType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
