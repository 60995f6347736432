package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MediaTier(val rawValue: String) {
    FREE("FREE"),
    NOT_AVAILABLE("NOT_AVAILABLE"),
    PREMIUM("PREMIUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MediaTier", listOf("FREE", "NOT_AVAILABLE", "PREMIUM"))

        fun fromRawValue(rawValue: String): MediaTier = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
