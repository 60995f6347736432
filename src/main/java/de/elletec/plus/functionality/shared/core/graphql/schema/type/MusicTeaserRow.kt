package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; getType() always returns this instance.
 */
class MusicTeaserRow {
    companion object {
        private val type: ObjectType = ObjectType.Builder("MusicTeaserRow")
          .build()
        fun getType(): ObjectType = type
    }
}
