package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; getType() always returns this instance.
 */
class MusicPlaylist {
    companion object {
        private val type: ObjectType = ObjectType.Builder("MusicPlaylist")
          .build()
        fun getType(): ObjectType = type
    }
}
