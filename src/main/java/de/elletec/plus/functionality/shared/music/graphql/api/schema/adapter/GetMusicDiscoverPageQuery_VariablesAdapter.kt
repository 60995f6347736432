package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicDiscoverPageQuery

/**
 * Serializes the discover-page query's three optional variables into a JSON object the caller has
 * already opened. It is write-only, so fromJson throws. Each variable is written only when its
 * Optional is Present: Absent omits the key, while Present(null) sends an explicit null.
 */
internal object GetMusicDiscoverPageQuery_VariablesAdapter : Adapter<GetMusicDiscoverPageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMusicDiscoverPageQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMusicDiscoverPageQuery) {
    // For example, musicPageId = Present(null), limit = Present(20) and offset = Absent produce
    // musicPageId: null and limit: 20, with no offset key at all.
    if (value.musicPageId is Optional.Present) {
      writer.name("musicPageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.musicPageId)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
