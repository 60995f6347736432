/*
 * Maps the GraphQL enum MagazineArticleContentType to Kotlin constants, each storing its raw
 * server string, and decodes incoming strings through a companion lookup.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * Raw values the server does not list here decode to UNKNOWN__.
 */
enum class MagazineArticleContentType(val rawValue: String) {
    BOX("BOX"),
    BYLINE("BYLINE"),
    CALLOUT("CALLOUT"),
    HEADLINE("HEADLINE"),
    IMAGE("IMAGE"),
    LIST("LIST"),
    PARAGRAPH("PARAGRAPH"),
    PULL_QUOTE("PULL_QUOTE"),
    RECIPE("RECIPE"),
    RECIPE_INGREDIENT("RECIPE_INGREDIENT"),
    RECIPE_INGREDIENT_LIST("RECIPE_INGREDIENT_LIST"),
    RECIPE_STEP("RECIPE_STEP"),
    RECIPE_STEP_LIST("RECIPE_STEP_LIST"),
    SUBHEAD("SUBHEAD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the raw values of every constant except UNKNOWN__, in declaration order.
         */
        val type = EnumType("MagazineArticleContentType", listOf("BOX", "BYLINE", "CALLOUT", "HEADLINE", "IMAGE", "LIST", "PARAGRAPH", "PULL_QUOTE", "RECIPE", "RECIPE_INGREDIENT", "RECIPE_INGREDIENT_LIST", "RECIPE_STEP", "RECIPE_STEP_LIST", "SUBHEAD"))

        /**
         * Linear, case-sensitive scan of entries: "IMAGE" gives IMAGE, while "image" or "VIDEO"
         * gives UNKNOWN__; the string "UNKNOWN__" itself also matches UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MagazineArticleContentType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
