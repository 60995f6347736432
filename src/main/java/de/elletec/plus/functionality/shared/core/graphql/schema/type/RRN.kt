/*
 * Declares the GraphQL custom scalar RRN, which Apollo maps to kotlin.Any.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class RRN {

    companion object {
        val type = CustomScalarType("RRN", "kotlin.Any")
    }

}
