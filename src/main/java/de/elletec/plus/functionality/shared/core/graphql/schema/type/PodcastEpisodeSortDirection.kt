package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class PodcastEpisodeSortDirection(val rawValue: String) {
    ASC("ASC"),
    DEFAULT("DEFAULT"),
    DESC("DESC"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("PodcastEpisodeSortDirection", listOf("ASC", "DEFAULT", "DESC"))

        fun safeValueOf(rawValue: String): PodcastEpisodeSortDirection = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
