package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class EpgType(val rawValue: String) {
    MOVIE("MOVIE"),
    SERIES("SERIES"),
    SHOW("SHOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("EpgType", listOf("MOVIE", "SERIES", "SHOW"))

        fun safeValueOf(rawValue: String): EpgType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
