/*
 * Provides the Apollo JSON mapping for LinkTarget: one string token comes in through safeValueOf,
 * and the rawValue string goes out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LinkTarget

object LinkTarget_ResponseAdapter : Adapter<LinkTarget> {

    /**
     * Reading consumes a single string token, and a null token raises a NullPointerException at
     * the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        LinkTarget.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkTarget) {
        writer.value(
            value.rawValue,
        )
    }
}
