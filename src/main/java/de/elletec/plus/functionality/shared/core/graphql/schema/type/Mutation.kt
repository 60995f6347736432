/*
 * Has no members except a companion ObjectType named "Mutation".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
    companion object {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
