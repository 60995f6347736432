/*
 * Writes the GetRadioStationQuery id as the string variable "musicAssetId". It emits a bare pair,
 * so the enclosing object must be open.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetRadioStationQuery

/** Writes the operation's variables. */
internal object GetRadioStationQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRadioStationQuery) {
    writer.name("musicAssetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.musicAssetId)
  }
}
