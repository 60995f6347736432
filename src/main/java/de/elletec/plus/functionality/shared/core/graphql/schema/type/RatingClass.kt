/*
 * Mirrors the GraphQL enum RatingClass; fromRawValue matches server strings exactly and turns any
 * unlisted string into UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

enum class RatingClass(val rawValue: String) {
    AGE_0("AGE_0"),
    AGE_12("AGE_12"),
    AGE_16("AGE_16"),
    AGE_18("AGE_18"),
    AGE_6("AGE_6"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds only the five schema values; UNKNOWN__ exists only on the client side.
         */
        val type = EnumType("RatingClass", listOf("AGE_0", "AGE_12", "AGE_16", "AGE_18", "AGE_6"))

        fun fromRawValue(rawValue: String): RatingClass {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }

}
