/*
 * Decodes the server's WatchPlayerConfigVariantTypesV2 strings into three named entries plus the
 * UNKNOWN__ fallback.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class WatchPlayerConfigVariantTypesV2(val rawValue: String) {
    FAIRPLAY("FAIRPLAY"),
    PLAYREADY("PLAYREADY"),
    WIDEVINE("WIDEVINE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor names only the three server values and omits UNKNOWN__.
         */
        val type = EnumType("WatchPlayerConfigVariantTypesV2", listOf("FAIRPLAY", "PLAYREADY", "WIDEVINE"))

        /**
         * Matches rawValue exactly and case-sensitively: "WIDEVINE" gives WIDEVINE, but "widevine"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): WatchPlayerConfigVariantTypesV2 = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
