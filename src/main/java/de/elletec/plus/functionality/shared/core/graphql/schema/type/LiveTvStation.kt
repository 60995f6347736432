/*
 * Describes the schema type "LiveTvStation" with a name-only Apollo ObjectType.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class LiveTvStation {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveTvStation").build()
    }
}
