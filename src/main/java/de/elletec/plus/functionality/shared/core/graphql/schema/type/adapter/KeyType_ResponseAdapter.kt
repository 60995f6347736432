/*
 * Converts KeyType between its Kotlin enum form and a JSON string, with safeValueOf on read and
 * rawValue on write.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.KeyType

object KeyType_ResponseAdapter : Adapter<KeyType> {

    /**
     * Expects the reader to be positioned on a string token; a JSON null stops at the !! with a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        KeyType.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyType,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
