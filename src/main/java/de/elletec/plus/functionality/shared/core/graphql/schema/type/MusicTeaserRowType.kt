/*
 * Converts between the schema's MusicTeaserRowType strings and Kotlin constants. The companion's
 * fromRawValue checks values() for an exact, case-sensitive match on rawValue and falls back to
 * UNKNOWN__ when nothing matches. For example, "RADIO" gives RADIO, while "radio" gives UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue is identical to its constant's name, so a raw value matches at most one constant.
 */
enum class MusicTeaserRowType(val rawValue: String) {
    DEEZER_FAVORITES("DEEZER_FAVORITES"),
    DEEZER_FLOW("DEEZER_FLOW"),
    DEEZER_RECOMMENDATION("DEEZER_RECOMMENDATION"),
    DEEZER_SMARTTRACKS("DEEZER_SMARTTRACKS"),
    DEEZER_USER_PLAYLISTS("DEEZER_USER_PLAYLISTS"),
    DEEZER_USER_RECENTLYPLAYED("DEEZER_USER_RECENTLYPLAYED"),
    EDITORIAL("EDITORIAL"),
    INFORMATION("INFORMATION"),
    RADIO("RADIO"),
    SEO("SEO"),
    STATIC("STATIC"),
    TUNEMYMUSIC_EXPLORE("TUNEMYMUSIC_EXPLORE"),
    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists every constant's raw value except UNKNOWN__. This list is kept in step with the
         * entries above by hand.
         */
        val type: EnumType = EnumType(
            name = "MusicTeaserRowType",
            values = listOf(
                "DEEZER_FAVORITES",
                "DEEZER_FLOW",
                "DEEZER_RECOMMENDATION",
                "DEEZER_SMARTTRACKS",
                "DEEZER_USER_PLAYLISTS",
                "DEEZER_USER_RECENTLYPLAYED",
                "EDITORIAL",
                "INFORMATION",
                "RADIO",
                "SEO",
                "STATIC",
                "TUNEMYMUSIC_EXPLORE"
                )
            )

        /**
         * Tries to parse the supplied [rawValue] into the associated enum value.
         */
        fun fromRawValue(rawValue: String): MusicTeaserRowType = MusicTeaserRowType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
