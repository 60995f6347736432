/*
 * Declares the scalar "LocalTime" and maps it to kotlin.Any, so its values have no narrower type.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class LocalTime {
    companion object {
        val type = CustomScalarType("LocalTime", "kotlin.Any")
    }
}
