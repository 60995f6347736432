package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class OfferProductPlatform(val rawValue: String) {
    AMAZON("AMAZON"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("OfferProductPlatform", listOf("AMAZON"))

        fun fromRawValue(rawValue: String): OfferProductPlatform = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
