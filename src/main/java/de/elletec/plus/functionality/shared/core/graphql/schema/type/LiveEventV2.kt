package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The wrapper the liveEventV2 query answers (its id and the event as entity); written for the
 * compiled selections of the live event details V2 queries.
 */
class LiveEventV2 {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveEventV2").build()
    }
}
