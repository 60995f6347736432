package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class IapSubscriptionType(val rawValue: String) {
    AMAZON_IAP("AMAZON_IAP"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("IapSubscriptionType", listOf("AMAZON_IAP"))

        fun safeValueOf(rawValue: String): IapSubscriptionType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
