package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MagazineAssetType(val rawValue: String) {
    ARTICLE("ARTICLE"),
    BRAND("BRAND"),
    ISSUE("ISSUE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("MagazineAssetType", listOf("ARTICLE", "BRAND", "ISSUE"))

        fun safeValueOf(rawValue: String): MagazineAssetType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
