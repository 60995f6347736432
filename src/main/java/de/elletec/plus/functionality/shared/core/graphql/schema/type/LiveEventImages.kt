/*
 * Provides the name-only ObjectType descriptor for the schema type "LiveEventImages".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class LiveEventImages {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveEventImages").build()
    }
}
