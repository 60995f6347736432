package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class IapFinalizeTrigger(val rawValue: String) {
    PURCHASE("PURCHASE"),
    RESTORE("RESTORE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("IapFinalizeTrigger", listOf("PURCHASE", "RESTORE"))

        fun safeValueOf(rawValue: String): IapFinalizeTrigger = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
