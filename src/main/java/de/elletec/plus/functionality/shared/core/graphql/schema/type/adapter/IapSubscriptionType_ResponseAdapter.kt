/*
 * Reads and writes IapSubscriptionType as a single JSON string, decoding through safeValueOf and
 * encoding through rawValue; neither direction uses customScalarAdapters.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapSubscriptionType

object IapSubscriptionType_ResponseAdapter : Adapter<IapSubscriptionType> {

    /**
     * The !! turns a JSON null into a NullPointerException, so a nullable field needs this adapter
     * wrapped, for example with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        IapSubscriptionType.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapSubscriptionType,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
