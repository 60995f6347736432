package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ContentType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ContentType", listOf())

        fun safeValueOf(rawValue: String): ContentType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
