/*
 * Enum of five image format names plus UNKNOWN__, which type's list leaves out. safeValueOf
 * compares rawValue exactly and case-sensitively, so both "large" and "XXLARGE" decode to
 * UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class ImageFormatNames(val rawValue: String) {
    LARGE("LARGE"),
    MEDIUM("MEDIUM"),
    SMALL("SMALL"),
    THUMBNAIL("THUMBNAIL"),
    XLARGE("XLARGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("ImageFormatNames", listOf("LARGE", "MEDIUM", "SMALL", "THUMBNAIL", "XLARGE"))

        fun safeValueOf(rawValue: String): ImageFormatNames = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
