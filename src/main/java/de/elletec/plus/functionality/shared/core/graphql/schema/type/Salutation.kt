package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class Salutation(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("Salutation", listOf())

        fun fromRawValue(rawValue: String): Salutation = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
