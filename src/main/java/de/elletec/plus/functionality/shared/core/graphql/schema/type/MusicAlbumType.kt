/*
 * Mirrors the GraphQL enum MusicAlbumType as constants storing their raw strings, decoded by
 * fromRawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MusicAlbumType(val rawValue: String) {
    ALBUM("ALBUM"),
    COMPILATIONS("COMPILATIONS"),
    EP("EP"),
    MIXTAPE("MIXTAPE"),
    SINGLES("SINGLES"),
    /**
     * A real server value: fromRawValue("UNKNOWN") returns this constant, not the UNKNOWN__
     * fallback.
     */
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MusicAlbumType", listOf("ALBUM", "COMPILATIONS", "EP", "MIXTAPE", "SINGLES", "UNKNOWN"))

        fun fromRawValue(rawValue: String): MusicAlbumType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
