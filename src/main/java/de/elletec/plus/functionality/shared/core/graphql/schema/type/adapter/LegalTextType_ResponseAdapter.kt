/*
 * Reads LegalTextType from a JSON string via safeValueOf and writes it back as its rawValue,
 * giving Apollo a two-way mapping for this enum.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextType

object LegalTextType_ResponseAdapter : Adapter<LegalTextType> {

    /**
     * A JSON null here throws at the !! rather than reaching safeValueOf.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        LegalTextType.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LegalTextType,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
