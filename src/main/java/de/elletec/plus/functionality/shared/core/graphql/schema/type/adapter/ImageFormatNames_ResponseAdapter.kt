/*
 * Adapts ImageFormatNames for Apollo JSON: one string token is read and handed to safeValueOf, and
 * on output the enum's rawValue is written as a string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatNames

object ImageFormatNames_ResponseAdapter : Adapter<ImageFormatNames> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        ImageFormatNames.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageFormatNames,
    ) {
        // Writes only the bare string value, so the caller must already have written any field
        // name before calling toJson.
        writer.value(
            value.rawValue,
        )
    }
}
