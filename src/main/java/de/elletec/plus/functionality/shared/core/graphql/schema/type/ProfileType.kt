package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ProfileType(val rawValue: String) {
    DEFAULT("DEFAULT"),
    OTHER("OTHER"),
    KID("KID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ProfileType", listOf("DEFAULT", "OTHER", "KID"))

        fun safeValueOf(rawValue: String): ProfileType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
