/*
 * Four server values match the list in type, while UNKNOWN__ exists only on the client.
 * safeValueOf scans entries in declaration order and returns the exact rawValue match, or
 * UNKNOWN__ if none matches: "PRIVACY" gives PRIVACY, but "Privacy" gives UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class LegalTextType(val rawValue: String) {
    HTML("HTML"),
    IMPRINT("IMPRINT"),
    PRIVACY("PRIVACY"),
    TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("LegalTextType", listOf("HTML", "IMPRINT", "PRIVACY", "TERMS_AND_CONDITIONS"))

        fun safeValueOf(rawValue: String): LegalTextType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
