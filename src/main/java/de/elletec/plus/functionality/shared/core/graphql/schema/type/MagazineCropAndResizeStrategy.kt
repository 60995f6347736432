package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MagazineCropAndResizeStrategy(val rawValue: String) {
    CROP_SMART("CROP_SMART"),
    MAX("MAX"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MagazineCropAndResizeStrategy", listOf("CROP_SMART", "MAX"))

        fun safeValueOf(rawValue: String): MagazineCropAndResizeStrategy = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
