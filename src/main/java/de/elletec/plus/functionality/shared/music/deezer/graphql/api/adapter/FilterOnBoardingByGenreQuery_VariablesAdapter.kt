/*
 * Writes the variables of FilterOnBoardingByGenreQuery as JSON fields: batchSize on every call,
 * and cursor and genreId only when they are set. Reading is refused.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.FilterOnBoardingByGenreQuery
import com.apollographql.apollo3.api.present

public object FilterOnBoardingByGenreQuery_VariablesAdapter : Adapter<FilterOnBoardingByGenreQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterOnBoardingByGenreQuery {
    // Variables are only ever written, so a read attempt throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterOnBoardingByGenreQuery,
  ) {
    writer.name("batchSize")
    // batchSize is a plain Int, not an Optional, so its key is written on every call.
    IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
    // Optional variables are only written when a value is present
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // present() unwraps the Optional.Present, and because the inner adapter is nullable,
      // Present(null) writes "cursor": null, while Absent leaves the key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.genreId is Optional.Present) {
      writer.name("genreId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.genreId)
    }
  }
}
