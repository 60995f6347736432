/*
 * Declares only a companion ObjectType descriptor named "PodcastEpisodes", with default settings.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class PodcastEpisodes {
    companion object {
        val type: ObjectType = ObjectType.Builder("PodcastEpisodes").build()
    }
}
