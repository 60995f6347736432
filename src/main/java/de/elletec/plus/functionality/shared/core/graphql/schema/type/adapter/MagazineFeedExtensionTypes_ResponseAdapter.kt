/*
 * Reads MagazineFeedExtensionTypes from a JSON string through safeValueOf and writes it back as
 * rawValue, giving Apollo the enum's two-way JSON form.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFeedExtensionTypes

object MagazineFeedExtensionTypes_ResponseAdapter : Adapter<MagazineFeedExtensionTypes> {

    /**
     * Each call consumes one string token, and a JSON null fails at the !! with a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        MagazineFeedExtensionTypes.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MagazineFeedExtensionTypes,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
