package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; getType() always returns this instance.
 */
class MusicTeaserInformation {
    companion object {
        private val type: ObjectType = ObjectType.Builder("MusicTeaserInformation")
          .build()
        fun getType(): ObjectType = type
    }
}
