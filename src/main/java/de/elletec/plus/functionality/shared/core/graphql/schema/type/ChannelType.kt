package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ChannelType(val rawValue: String) {
    BROADCAST("BROADCAST"),
    FAST("FAST"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ChannelType", listOf("BROADCAST", "FAST", "UNKNOWN"))

        fun safeValueOf(rawValue: String): ChannelType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
