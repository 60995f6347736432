/*
 * Mirrors the GraphQL enum RecoType; each constant's rawValue equals its name, so the server
 * string and the constant name agree.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

enum class RecoType(val rawValue: String) {
    COLLABORATIVE("COLLABORATIVE"),
    CONTENT("CONTENT"),
    CONTINUE("CONTINUE"),
    DEEZER("DEEZER"),
    EDITORS("EDITORS"),
    FAVORITE("FAVORITE"),
    GENRE("GENRE"),
    HIGHLIGHTS("HIGHLIGHTS"),
    PODCAST2TV("PODCAST2TV"),
    POPULARITY("POPULARITY"),
    ROUTINES("ROUTINES"),
    TRENDING("TRENDING"),
    USAGE("USAGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("RecoType", listOf("COLLABORATIVE", "CONTENT", "CONTINUE", "DEEZER", "EDITORS", "FAVORITE", "GENRE", "HIGHLIGHTS", "PODCAST2TV", "POPULARITY", "ROUTINES", "TRENDING", "USAGE"))

        /**
         * Scans values() in declaration order with exact equality: "PODCAST2TV" returns
         * PODCAST2TV, "Podcast2tv" returns UNKNOWN__, and nothing throws.
         */
        fun fromRawValue(rawValue: String): RecoType {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }

}
