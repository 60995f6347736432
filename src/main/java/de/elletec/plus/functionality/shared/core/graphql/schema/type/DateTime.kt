/*
 * Declares the scalar "DateTime" with kotlin.Any as its Kotlin class name, so its values stay
 * untyped.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
    companion object {
        val type = CustomScalarType("DateTime", "kotlin.Any")
    }
}
