/*
 * Turns LegalTextCategory into a JSON string and back for Apollo, reading through safeValueOf and
 * writing the rawValue property of the enum constant.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategory

object LegalTextCategory_ResponseAdapter : Adapter<LegalTextCategory> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        LegalTextCategory.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LegalTextCategory,
    ) {
        // Emits one string value with no surrounding object, matching the single nextString call
        // that fromJson makes.
        writer.value(
            value.rawValue,
        )
    }
}
