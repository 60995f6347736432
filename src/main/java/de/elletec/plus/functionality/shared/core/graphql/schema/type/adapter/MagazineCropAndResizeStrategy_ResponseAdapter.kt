/*
 * Converts MagazineCropAndResizeStrategy between an enum constant and a JSON string, reading
 * through safeValueOf and writing rawValue, so Apollo handles the type as a single token.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy

object MagazineCropAndResizeStrategy_ResponseAdapter : Adapter<MagazineCropAndResizeStrategy> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        MagazineCropAndResizeStrategy.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MagazineCropAndResizeStrategy,
    ) {
        // Writes the value only, so any field name has to be written by the caller beforehand.
        writer.value(
            value.rawValue,
        )
    }
}
