/*
 * Declares the GraphQL custom scalar RGBA, which Apollo maps to kotlin.Any.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class RGBA {

    companion object {
        val type = CustomScalarType("RGBA", "kotlin.Any")
    }

}
