/*
 * Its only member is a companion Apollo ObjectType built from "PodcastEpisode".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class PodcastEpisode {
    companion object {
        val type: ObjectType = ObjectType.Builder("PodcastEpisode").build()
    }
}
