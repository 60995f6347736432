/*
 * Keeps one ObjectType named "Episode", created once in the companion object.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class Episode {
    companion object {
        val type: ObjectType = ObjectType.Builder("Episode").build()
    }
}
