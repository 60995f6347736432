/*
 * Provides the ObjectType for "LiveEventsOverview", built from the type name with nothing else.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class LiveEventsOverview {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveEventsOverview").build()
    }
}
