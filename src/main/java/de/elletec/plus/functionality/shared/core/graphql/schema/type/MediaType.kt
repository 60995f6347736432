/*
 * Mirrors the GraphQL enum MediaType as Kotlin constants that each keep their raw server string,
 * with UNKNOWN__ as the decoding fallback.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MediaType(val rawValue: String) {
    MOVIE("MOVIE"),
    PODCAST("PODCAST"),
    PODCAST_EPISODE("PODCAST_EPISODE"),
    SERIES("SERIES"),
    SERIES_EPISODE("SERIES_EPISODE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MediaType", listOf("MOVIE", "PODCAST", "PODCAST_EPISODE", "SERIES", "SERIES_EPISODE"))

        /**
         * Exact-match scan over entries: "SERIES_EPISODE" gives SERIES_EPISODE, while "EPISODE"
         * gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): MediaType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
