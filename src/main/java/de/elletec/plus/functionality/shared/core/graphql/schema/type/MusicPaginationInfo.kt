package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; getType() always returns this instance.
 */
class MusicPaginationInfo {
    companion object {
        private val type: ObjectType = ObjectType.Builder("MusicPaginationInfo")
          .build()
        fun getType(): ObjectType = type
    }
}
