/*
 * Maps the built-in String scalar to kotlin.String through a CustomScalarType descriptor.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
