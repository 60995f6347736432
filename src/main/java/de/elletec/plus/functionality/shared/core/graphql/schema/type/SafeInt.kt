/*
 * Declares the GraphQL custom scalar SafeInt; Apollo maps its values to kotlin.Any, not Int.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class SafeInt {

    companion object {
        val type = CustomScalarType("SafeInt", "kotlin.Any")
    }

}
