/*
 * Exposes a companion ObjectType descriptor named TopicWorldV2, built once and then reused.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class TopicWorldV2 {
    companion object {
        val type: ObjectType = ObjectType.Builder("TopicWorldV2").build()
    }
}
