/*
 * Writes the variables of the track media list query as JSON: the track id list and batch size
 * every time, and the cursor only when the caller supplied one. Reading variables back is not
 * supported and throws IllegalStateException.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMediaListQuery

object GetTrackMediaListQuery_VariablesAdapter : Adapter<GetTrackMediaListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTrackMediaListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTrackMediaListQuery
  ) {
    writer.name("trackIds")
    // Track ids are written as a JSON array of strings, so listOf("1", "2") becomes ["1","2"].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.trackIds)
    writer.name("batchSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    // Optional.Absent leaves out the "cursor" key entirely, while Optional.Present(null) writes
    // "cursor": null. present() unwraps the Present value before NullableStringAdapter writes it.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
