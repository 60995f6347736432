/*
 * Serves as the Apollo adapter for IapFinalizeTrigger, turning one JSON string token into the enum
 * through safeValueOf and writing the enum back as its rawValue string.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapFinalizeTrigger

object IapFinalizeTrigger_ResponseAdapter : Adapter<IapFinalizeTrigger> {

    /**
     * nextString consumes exactly one token, and a null token fails at the !! with a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        IapFinalizeTrigger.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapFinalizeTrigger,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
