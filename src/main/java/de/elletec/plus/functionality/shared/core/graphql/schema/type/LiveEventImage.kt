/*
 * Keeps the ObjectType "LiveEventImage", created once in the companion object.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class LiveEventImage {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveEventImage").build()
    }
}
