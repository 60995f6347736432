package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * STANDARD also exists in MusicTeaserInformationLayout, but the enums are distinct, so parse with
 * this fromRawValue.
 */
enum class MusicTeaserRowLayout(val rawValue: String) {
    HERO("HERO"),
    STANDARD("STANDARD"),
    TITLE_IN_TEASER("TITLE_IN_TEASER"),
    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Omits UNKNOWN__, which exists only as the result for unmatched strings.
         */
        val type: EnumType = EnumType(
            name = "MusicTeaserRowLayout",
            values = listOf(
                "HERO",
                "STANDARD",
                "TITLE_IN_TEASER"
                )
            )

        /**
         * Tries to parse the supplied [rawValue] into the associated enum value.
         */
        fun fromRawValue(rawValue: String): MusicTeaserRowLayout = MusicTeaserRowLayout.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
