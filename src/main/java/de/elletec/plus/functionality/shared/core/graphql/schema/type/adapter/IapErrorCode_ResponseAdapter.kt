/*
 * Maps the IapErrorCode enum to and from a bare JSON string for Apollo: fromJson passes the string
 * it reads to safeValueOf, and toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapErrorCode

object IapErrorCode_ResponseAdapter : Adapter<IapErrorCode> {

    /**
     * A JSON null at this position throws a NullPointerException at the !! instead of producing a
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        IapErrorCode.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapErrorCode,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
