package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class EventCategory(val rawValue: String) {
    SPORTS("SPORTS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("EventCategory", listOf("SPORTS"))

        fun safeValueOf(rawValue: String): EventCategory = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
