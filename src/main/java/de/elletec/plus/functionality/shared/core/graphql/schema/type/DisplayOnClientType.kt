/*
 * Decodes DisplayOnClientType raw strings; type lists four server values, and UNKNOWN__ exists
 * only on the client. safeValueOf needs an exact, case-sensitive rawValue match, so "android" or
 * any unlisted value gives UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class DisplayOnClientType(val rawValue: String) {
    ANDROID("ANDROID"),
    ANDROID_TV("ANDROID_TV"),
    APP("APP"),
    BIG_SCREEN("BIG_SCREEN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("DisplayOnClientType", listOf("ANDROID", "ANDROID_TV", "APP", "BIG_SCREEN"))

        fun safeValueOf(rawValue: String): DisplayOnClientType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
