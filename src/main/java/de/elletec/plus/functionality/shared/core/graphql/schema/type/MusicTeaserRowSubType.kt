package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

enum class MusicTeaserRowSubType(val rawValue: String) {
    ALBUM("ALBUM"),
    ARTIST("ARTIST"),
    ARTIST_PLAYLIST("ARTIST_PLAYLIST"),
    ARTIST_PREF_CENTER("ARTIST_PREF_CENTER"),
    /**
     * NONE is a real server value and is distinct from UNKNOWN__, the result for unmatched
     * strings.
     */
    NONE("NONE"),
    PLAYLIST("PLAYLIST"),
    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Six server values; fromRawValue scans values() linearly, and UNKNOWN__ is left out here.
         */
        val type: EnumType = EnumType(
            name = "MusicTeaserRowSubType",
            values = listOf(
                "ALBUM",
                "ARTIST",
                "ARTIST_PLAYLIST",
                "ARTIST_PREF_CENTER",
                "NONE",
                "PLAYLIST"
                )
            )

        /**
         * Tries to parse the supplied [rawValue] into the associated enum value.
         */
        fun fromRawValue(rawValue: String): MusicTeaserRowSubType = MusicTeaserRowSubType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
