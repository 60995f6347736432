/*
 * Mirrors the GraphQL enum RecoCandidateSet, whose schema type lists eleven values, including its
 * own UNKNOWN, while the Kotlin enum adds the UNKNOWN__ fallback.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

enum class RecoCandidateSet(val rawValue: String) {
    AUDIONOW("AUDIONOW"),
    AUDIONOW_EPISODE("AUDIONOW_EPISODE"),
    DEEZER("DEEZER"),
    DIGITALERAUDIOVERLAG("DIGITALERAUDIOVERLAG"),
    EXTERNAL("EXTERNAL"),
    N_A("N_A"),
    PENGUINRANDOMHOUSE("PENGUINRANDOMHOUSE"),
    RTLPLUS("RTLPLUS"),
    TVNOW("TVNOW"),
    UNKNOWN("UNKNOWN"),
    VIDEOHUB("VIDEOHUB"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("RecoCandidateSet", listOf("AUDIONOW", "AUDIONOW_EPISODE", "DEEZER", "DIGITALERAUDIOVERLAG", "EXTERNAL", "N_A", "PENGUINRANDOMHOUSE", "RTLPLUS", "TVNOW", "UNKNOWN", "VIDEOHUB"))

        fun fromRawValue(rawValue: String): RecoCandidateSet {
            // Exact, case-sensitive scan: "UNKNOWN" gives UNKNOWN, while "unknown" or any other
            // unlisted string gives UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }

}
