/*
 * Converts the JSON of a digital rights fragment to and from WatchDigitalRight. It reads the two
 * integers and the flag by name into nullable locals, then builds the value, and it writes them
 * back in list order. The caller opens and closes the surrounding object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WatchDigitalRightImpl_ResponseAdapter {
  object WatchDigitalRight : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight> {
    /**
     * Each position is the index selectName returns and must line up with the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "downloadAvailabilityDays",
        "downloadable",
        "downloadUsageHours"
    )

    /**
     * No range check is made: zero or negative counts pass through unchanged, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight {
      var downloadAvailabilityDays: Int? = null
      var downloadable: Boolean? = null
      var downloadUsageHours: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> downloadAvailabilityDays = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> downloadable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> downloadUsageHours = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; if, say, downloadUsageHours is absent, its !! throws
      // NullPointerException.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight(
        downloadAvailabilityDays = downloadAvailabilityDays!!,
        downloadable = downloadable!!,
        downloadUsageHours = downloadUsageHours!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight,
    ) {
      // The fields are written in the same order as RESPONSE_NAMES.
      writer.name("downloadAvailabilityDays")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadAvailabilityDays)
      writer.name("downloadable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.downloadable)
      writer.name("downloadUsageHours")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadUsageHours)
    }
  }
}
