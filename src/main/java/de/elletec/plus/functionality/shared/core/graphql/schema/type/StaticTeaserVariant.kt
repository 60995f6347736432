package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class StaticTeaserVariant(val rawValue: String) {
    IMAGE("IMAGE"),
    STANDARD("STANDARD"),
    TEXTIMAGE("TEXTIMAGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("StaticTeaserVariant", listOf("IMAGE", "STANDARD", "TEXTIMAGE"))

        fun fromRawValue(rawValue: String): StaticTeaserVariant = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
