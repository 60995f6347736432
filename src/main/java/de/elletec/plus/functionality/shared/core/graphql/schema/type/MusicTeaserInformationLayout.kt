package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Matching is exact and case-sensitive; any string other than HEADER or STANDARD parses to
 * UNKNOWN__.
 */
enum class MusicTeaserInformationLayout(val rawValue: String) {
    HEADER("HEADER"),
    STANDARD("STANDARD"),
    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only the two server values are listed; UNKNOWN__ stays client-side.
         */
        val type: EnumType = EnumType(
            name = "MusicTeaserInformationLayout",
            values = listOf(
                "HEADER",
                "STANDARD"
                )
            )

        /**
         * Tries to parse the supplied [rawValue] into the associated enum value.
         */
        fun fromRawValue(rawValue: String): MusicTeaserInformationLayout = MusicTeaserInformationLayout.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
