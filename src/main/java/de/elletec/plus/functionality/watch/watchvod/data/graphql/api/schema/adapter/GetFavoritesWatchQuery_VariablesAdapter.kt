/*
 * Writes the optional contentType variable of GetFavoritesWatchQuery, or writes nothing when it is
 * absent, so the variables object may end up empty. Decoding throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFavoritesWatchQuery

internal object GetFavoritesWatchQuery_VariablesAdapter : Adapter<GetFavoritesWatchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesWatchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesWatchQuery) {
    // Optional.Absent leaves the key out entirely, which is not the same as sending an explicit
    // null.
    if (value.contentType is Optional.Present) {
      writer.name("contentType")
      // present() unwraps the Optional, nullable() writes null for a null list, and list() passes
      // each element to NullableStringAdapter. So Present(listOf("a", null)) gives ["a",null], and
      // Present(null) gives null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.contentType)
    }
  }
}
