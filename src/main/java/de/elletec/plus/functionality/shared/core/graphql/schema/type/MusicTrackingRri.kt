/*
 * Mirrors the GraphQL enum MusicTrackingRri as Kotlin constants, each holding its raw server
 * string for decoding.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MusicTrackingRri(val rawValue: String) {
    CHANNEL("CHANNEL"),
    EXPLOREPAGE("EXPLOREPAGE"),
    EXTERNAL("EXTERNAL"),
    RADIO("RADIO"),
    SUBEXPLOREPAGE("SUBEXPLOREPAGE"),
    /**
     * Listed by the server, so fromRawValue("UNKNOWN") gives this constant; only unlisted strings
     * such as "HOME" give UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MusicTrackingRri", listOf("CHANNEL", "EXPLOREPAGE", "EXTERNAL", "RADIO", "SUBEXPLOREPAGE", "UNKNOWN"))

        /**
         * Linear, case-sensitive scan: "RADIO" matches RADIO, "radio" does not.
         */
        fun fromRawValue(rawValue: String): MusicTrackingRri = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
