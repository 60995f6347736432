/*
 * Maps the built-in Float scalar to kotlin.Double, giving 64-bit precision in Kotlin.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val type = CustomScalarType("Float", "kotlin.Double")
    }
}
