/*
 * Writes the GetMusicBlacklistedQuery id under the name "musicBlacklistedId" as a string. The
 * caller must already have opened the variables object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicBlacklistedQuery

/** Writes the operation's variables. */
internal object GetMusicBlacklistedQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMusicBlacklistedQuery) {
    writer.name("musicBlacklistedId")
    StringAdapter.toJson(writer, customScalarAdapters, value.musicBlacklistedId)
  }
}
