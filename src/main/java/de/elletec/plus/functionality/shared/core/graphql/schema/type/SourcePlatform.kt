/*
 * Maps the server's SourcePlatform strings to enum entries; each rawValue equals its entry's name.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class SourcePlatform(val rawValue: String) {
    FIRETV("FIRETV"),
    MAGENTATV("MAGENTATV"),
    MUSIC_ANDROID("MUSIC_ANDROID"),
    TV_GENERIC("TV_GENERIC"),
    VODAFONETV("VODAFONETV"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("SourcePlatform", listOf("FIRETV", "MAGENTATV", "MUSIC_ANDROID", "TV_GENERIC", "VODAFONETV"))

        /**
         * Does a linear, case-sensitive search over entries: "MAGENTATV" gives MAGENTATV, but
         * "magentatv" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SourcePlatform = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
