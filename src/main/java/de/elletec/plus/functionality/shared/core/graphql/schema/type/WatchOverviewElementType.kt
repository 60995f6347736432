package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class WatchOverviewElementType(val rawValue: String) {
    MOVIE("MOVIE"),
    SERIES("SERIES"),
    SHOW("SHOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("WatchOverviewElementType", listOf("MOVIE", "SERIES", "SHOW"))

        fun safeValueOf(rawValue: String): WatchOverviewElementType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
