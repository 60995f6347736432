package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class Tier(val rawValue: String) {
    FREE("FREE"),
    PREMIUM("PREMIUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("Tier", listOf("FREE", "PREMIUM"))

        fun safeValueOf(rawValue: String): Tier = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
