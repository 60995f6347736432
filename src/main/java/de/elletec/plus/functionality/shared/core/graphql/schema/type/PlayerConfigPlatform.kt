package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class PlayerConfigPlatform(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("PlayerConfigPlatform", listOf())

        fun safeValueOf(rawValue: String): PlayerConfigPlatform = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
