/*
 * Provides the name-only ObjectType descriptor for the schema type "FavoritesV3".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class FavoritesV3 {
    companion object {
        val type: ObjectType = ObjectType.Builder("FavoritesV3").build()
    }
}
