package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Built once from the name alone; getType() always returns this instance.
 */
class MusicProxyImage {
    companion object {
        private val type: ObjectType = ObjectType.Builder("MusicProxyImage")
          .build()
        fun getType(): ObjectType = type
    }
}
