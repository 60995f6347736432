package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class SubscriptionErrorCode(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("SubscriptionErrorCode", listOf())

        fun safeValueOf(rawValue: String): SubscriptionErrorCode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
