package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class SeasonType(val rawValue: String) {
    ANNUAL("ANNUAL"),
    ORDINAL("ORDINAL"),
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("SeasonType", listOf("ANNUAL", "ORDINAL", "UNKNOWN"))

        fun fromRawValue(rawValue: String): SeasonType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
