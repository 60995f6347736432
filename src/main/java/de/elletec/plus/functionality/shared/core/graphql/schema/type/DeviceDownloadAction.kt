package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class DeviceDownloadAction(val rawValue: String) {
    ADD("ADD"),
    REMOVE("REMOVE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("DeviceDownloadAction", listOf("ADD", "REMOVE"))

        fun safeValueOf(rawValue: String): DeviceDownloadAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
