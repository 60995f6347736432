/*
 * Declares the custom scalar "Date" and maps it to kotlin.Any, so no narrower Kotlin type applies.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
    companion object {
        val type = CustomScalarType("Date", "kotlin.Any")
    }
}
