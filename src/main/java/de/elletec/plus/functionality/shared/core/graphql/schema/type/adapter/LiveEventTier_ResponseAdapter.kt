/*
 * Encodes and decodes LiveEventTier as a JSON string for Apollo, using safeValueOf on the way in
 * and rawValue on the way out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventTier

object LiveEventTier_ResponseAdapter : Adapter<LiveEventTier> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        LiveEventTier.safeValueOf(
            reader.nextString()!!,
        )

    /**
     * The customScalarAdapters argument goes unused, and the output depends only on
     * value.rawValue.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEventTier) {
        writer.value(
            value.rawValue,
        )
    }
}
