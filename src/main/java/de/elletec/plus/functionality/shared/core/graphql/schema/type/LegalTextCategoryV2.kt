package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class LegalTextCategoryV2(val rawValue: String) {
    AGB("AGB"),
    DATENSCHUTZ("DATENSCHUTZ"),
    IMPRESSUM("IMPRESSUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("LegalTextCategoryV2", listOf("AGB", "DATENSCHUTZ", "IMPRESSUM"))

        fun safeValueOf(rawValue: String): LegalTextCategoryV2 = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
