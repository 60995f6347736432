package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; type is always this instance.
 */
class MusicTeaserEditorial {
    companion object {
        val type: ObjectType = ObjectType.Builder("MusicTeaserEditorial")
          .build()
    }
}
