/*
 * Converts the JSON response of GetLiveEventDetailsQuery to and from its Kotlin model. Data reads
 * the optional liveEvent object through LiveEvent, which is wrapped in a buffered, nullable object
 * adapter. LiveEvent first picks out __typename, then rewinds and lets
 * LiveEventFragmentImpl_ResponseAdapter parse the same object again for the fragment fields. The
 * buffering that Data sets up is what makes that rewind possible.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragmentImpl_ResponseAdapter

object GetLiveEventDetailsQuery_ResponseAdapter {
  object Data : Adapter<GetLiveEventDetailsQuery.Data> {
    private val RESPONSE_NAMES = listOf("liveEvent")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsQuery.Data {
      var liveEvent: GetLiveEventDetailsQuery.LiveEvent? = null
      while (true) {
        // Index 0 is liveEvent; any other result ends the loop, so a response without that key
        // leaves liveEvent null in Data.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole liveEvent object into memory first, which LiveEvent.fromJson
          // needs because it rewinds over it.
          0 ->
            liveEvent =
              LiveEvent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventDetailsQuery.Data(
        liveEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsQuery.Data,
    ) {
      writer.name("liveEvent")
      // nullable writes a JSON null when value.liveEvent is null instead of calling
      // LiveEvent.toJson.
      LiveEvent.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.liveEvent)
    }
  }

  object LiveEvent : Adapter<GetLiveEventDetailsQuery.LiveEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsQuery.LiveEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including those the loop above skipped.
      reader.rewind()
      val liveEventFragment = LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.fromJson(reader, customScalarAdapters)

      return GetLiveEventDetailsQuery.LiveEvent(
          __typename = __typename!!,
          liveEventFragment = liveEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsQuery.LiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no nested
      // object of their own.
      LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.toJson(writer, customScalarAdapters, value.liveEventFragment)

    }
  }
}
