/*
 * Converts between JSON and the LiveEventV2Fragment model for Apollo. fromJson reads six fields of
 * its own, rewinds, and lets the base-info adapter read the same object again for the nested
 * fragment. toJson mirrors this: it writes the six fields, then the base-info adapter writes into
 * the same object.
 */
@file:Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "DEPRECATION",
    "UNUSED_PARAMETER"
)

package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlinx.datetime.Instant
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

public object LiveEventV2FragmentImpl_ResponseAdapter {
  object LiveEventV2Fragment :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment> {
    /**
     * Order matters: selectName returns the matched name's position here, and the branches in
     * fromJson map positions 0 to 5 to fields.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename","displayStreamStart","formatId","streamStart","streamEnd","location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment {
      var __typename: String? = null
      var displayStreamStart: Instant? = null
      var formatId: String? = null
      var streamStart: Instant? = null
      var streamEnd: Instant? = null
      var location: String? = null
      // Any other selectName result, such as at the object's end, stops the loop; a name read
      // twice just overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          2 -> formatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          5 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The base-info adapter reads this same object, so the reader must go back to its start
      // rather than where the loop stopped.
      reader.rewind()
      val liveEventBaseInfoV2Fragment = LiveEventBaseInfoV2FragmentImpl_ResponseAdapter.LiveEventBaseInfoV2Fragment.fromJson(reader, customScalarAdapters)
      // If __typename, displayStreamStart, streamStart or streamEnd never appeared, !! throws
      // NullPointerException, while a missing formatId or location stays null.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment(
        __typename = __typename!!,
        displayStreamStart = displayStreamStart!!,
        formatId = formatId,
        streamStart = streamStart!!,
        streamEnd = streamEnd!!,
        location = location,
        liveEventBaseInfoV2Fragment = liveEventBaseInfoV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)

      writer.name("formatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formatId)

      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)

      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      // No beginObject or endObject here, so the caller's open object receives the base-info
      // fields too.
      LiveEventBaseInfoV2FragmentImpl_ResponseAdapter.LiveEventBaseInfoV2Fragment.toJson(writer, customScalarAdapters, value.liveEventBaseInfoV2Fragment)
    }
  }
}
