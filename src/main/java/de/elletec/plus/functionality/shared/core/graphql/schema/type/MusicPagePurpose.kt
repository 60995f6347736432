package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Matching is exact and case-sensitive, so "music" parses to UNKNOWN__ rather than MUSIC.
 */
enum class MusicPagePurpose(val rawValue: String) {
    AUDIOBOOKS("AUDIOBOOKS"),
    MAGAZINE("MAGAZINE"),
    MUSIC("MUSIC"),
    PODCAST("PODCAST"),
    WATCH("WATCH"),
    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the server values; UNKNOWN__ is left out because it is a client-side
         * fallback.
         */
        val type: EnumType = EnumType(
            name = "MusicPagePurpose",
            values = listOf(
                "AUDIOBOOKS",
                "MAGAZINE",
                "MUSIC",
                "PODCAST",
                "WATCH"
                )
            )

        /**
         * Tries to parse the supplied [rawValue] into the associated enum value.
         */
        fun fromRawValue(rawValue: String): MusicPagePurpose = MusicPagePurpose.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
