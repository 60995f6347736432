package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class PodcastEpisodeOrder(val rawValue: String) {
    DESCENDING("DESCENDING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("PodcastEpisodeOrder", listOf("DESCENDING"))

        fun safeValueOf(rawValue: String): PodcastEpisodeOrder = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
