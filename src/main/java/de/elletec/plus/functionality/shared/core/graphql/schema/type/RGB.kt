/*
 * Declares the GraphQL custom scalar RGB, which Apollo maps to kotlin.Any.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class RGB {

    companion object {
        val type = CustomScalarType("RGB", "kotlin.Any")
    }

}
