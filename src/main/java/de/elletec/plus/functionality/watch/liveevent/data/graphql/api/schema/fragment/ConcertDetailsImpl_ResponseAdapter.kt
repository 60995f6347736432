/*
 * Converts ConcertDetails to and from Apollo JSON. Reading takes fields in any order into locals
 * until selectName gives an index outside 0..3, then builds the data class. Writing emits all four
 * names in a fixed order and does not open or close the surrounding object.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object ConcertDetailsImpl_ResponseAdapter {

  object ConcertDetails : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.ConcertDetails> {
    /**
     * List positions are the indices handled in fromJson, so the two must change together.
     */
    private val fieldNames = listOf(
      "series",
      "venue",
      "artist",
      "lineUp",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.ConcertDetails {
      var series: String? = null
      var venue: String? = null
      var artist: String? = null
      var lineUp: List<String>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> series = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> venue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> artist = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The line-up is read as a list of strings that may itself be JSON null, in which case
          // lineUp stays null; a missing lineUp field also leaves it null.
          3 -> lineUp = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.ConcertDetails(
              series = series,
              venue = venue,
              artist = artist,
              lineUp = lineUp
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.ConcertDetails
    ) {
      writer.name("series")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series)
      writer.name("venue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.venue)
      writer.name("artist")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.artist)
      writer.name("lineUp")
      // Uses the same list-then-nullable composition as reading, so a null line-up is written as
      // JSON null and a list is written as a JSON array.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.lineUp)
    }
  }
}
