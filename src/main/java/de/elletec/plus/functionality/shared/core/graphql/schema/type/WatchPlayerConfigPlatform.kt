package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class WatchPlayerConfigPlatform(val rawValue: String) {
    ANDROID("ANDROID"),
    ANDROIDTV("ANDROIDTV"),
    FIRE("FIRE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("WatchPlayerConfigPlatform", listOf("ANDROID", "ANDROIDTV", "FIRE"))

        fun safeValueOf(rawValue: String): WatchPlayerConfigPlatform = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
