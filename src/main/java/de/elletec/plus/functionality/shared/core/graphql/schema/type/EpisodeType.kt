package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class EpisodeType(val rawValue: String) {
    BONUS("BONUS"),
    FULL("FULL"),
    TRAILER("TRAILER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("EpisodeType", listOf("BONUS", "FULL", "TRAILER"))

        fun safeValueOf(rawValue: String): EpisodeType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
