/*
 * Holds the ObjectType named after this class, built from the type name alone.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class DeezerAudiobook {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeezerAudiobook").build()
    }
}
