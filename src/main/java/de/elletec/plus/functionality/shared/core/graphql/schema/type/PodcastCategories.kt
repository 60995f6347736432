/*
 * Provides only a companion ObjectType descriptor built from the name "PodcastCategories".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class PodcastCategories {
    companion object {
        val type: ObjectType = ObjectType.Builder("PodcastCategories").build()
    }
}
