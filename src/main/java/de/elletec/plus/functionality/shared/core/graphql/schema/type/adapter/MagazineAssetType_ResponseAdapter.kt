/*
 * Gives Apollo a string-based JSON mapping for MagazineAssetType, decoding with safeValueOf and
 * encoding with rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineAssetType

object MagazineAssetType_ResponseAdapter : Adapter<MagazineAssetType> {

    /**
     * Reads one string token; where the field can be null, wrap the adapter with nullable(), since
     * a null token fails at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        MagazineAssetType.safeValueOf(
            reader.nextString()!!,
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MagazineAssetType,
    ) {
        writer.value(
            value.rawValue,
        )
    }
}
