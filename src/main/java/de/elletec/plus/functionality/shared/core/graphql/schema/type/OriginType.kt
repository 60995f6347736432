package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class OriginType(val rawValue: String) {
    DAV("DAV"),
    PRH("PRH"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("OriginType", listOf("DAV", "PRH"))

        fun safeValueOf(rawValue: String): OriginType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
