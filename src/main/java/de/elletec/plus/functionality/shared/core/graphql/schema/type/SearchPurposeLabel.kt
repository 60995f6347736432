package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class SearchPurposeLabel(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("SearchPurposeLabel", listOf())

        fun fromRawValue(rawValue: String): SearchPurposeLabel = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
