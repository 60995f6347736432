/*
 * Holds the ObjectType "EpisodeSeasonNavigation", built from the type name with no interfaces or
 * fields.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class EpisodeSeasonNavigation {
    companion object {
        val type: ObjectType = ObjectType.Builder("EpisodeSeasonNavigation").build()
    }
}
