/*
 * Maps the built-in ID scalar to kotlin.String, so IDs are handled as text.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    companion object {
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
