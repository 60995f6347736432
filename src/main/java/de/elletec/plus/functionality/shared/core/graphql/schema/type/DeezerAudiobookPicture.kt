/*
 * Describes the schema type with this class's name as a name-only ObjectType, built once.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class DeezerAudiobookPicture {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeezerAudiobookPicture").build()
    }
}
