/*
 * Declares the GraphQL custom scalar RoutingNumber; Apollo maps its values to kotlin.Any.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.CustomScalarType

class RoutingNumber {

    companion object {
        val type = CustomScalarType("RoutingNumber", "kotlin.Any")
    }

}
