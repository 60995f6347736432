package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class EventSubCategory(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("EventSubCategory", listOf())

        fun safeValueOf(rawValue: String): EventSubCategory = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
