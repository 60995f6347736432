/*
 * Holds the ObjectType "FavoriteElementV3", built once from the type name with nothing else.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class FavoriteElementV3 {
    companion object {
        val type: ObjectType = ObjectType.Builder("FavoriteElementV3").build()
    }
}
