/*
 * Handles LegalTextCategoryV2 as a plain JSON string in Apollo responses, mapping the string
 * through safeValueOf when reading and writing rawValue when serializing.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategoryV2

object LegalTextCategoryV2_ResponseAdapter : Adapter<LegalTextCategoryV2> {

    /**
     * Like the LegalTextCategory adapter, this reads one string, but the result is a
     * LegalTextCategoryV2; a null token fails at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        LegalTextCategoryV2.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LegalTextCategoryV2,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
