/*
 * Maps MagazineArticleContentType to and from a JSON string for Apollo, resolving incoming strings
 * with safeValueOf and writing the enum's rawValue on output.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

object MagazineArticleContentType_ResponseAdapter : Adapter<MagazineArticleContentType> {

    /**
     * The !! means a JSON null here ends in a NullPointerException instead of a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        MagazineArticleContentType.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MagazineArticleContentType,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
