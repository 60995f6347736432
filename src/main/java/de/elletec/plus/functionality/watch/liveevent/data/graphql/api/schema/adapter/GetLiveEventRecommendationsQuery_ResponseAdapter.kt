/*
 * Converts the JSON response of the live-event recommendations query into its Kotlin data classes
 * and back. Data reads an optional liveEvent, LiveEvent reads an optional list of related events,
 * and each list item goes through RelatedLiveEvent, which reads __typename, rewinds and passes the
 * object to OnLiveEvent. OnLiveEvent rewinds once more and lets the shared live-event fragment
 * adapter read the item in full. The rewinds depend on each list item being read through
 * obj(true), which buffers it; toJson writes the same tree in the same order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragmentImpl_ResponseAdapter

// Response adapters used by GetLiveEventRecommendationsQuery.
public object GetLiveEventRecommendationsQuery_ResponseAdapter {
  public object Data : Adapter<GetLiveEventRecommendationsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("liveEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventRecommendationsQuery.Data {
      var liveEvent: GetLiveEventRecommendationsQuery.LiveEvent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null both leave liveEvent null. obj(false) skips buffering
          // because LiveEvent never rewinds.
          0 -> liveEvent = LiveEvent.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventRecommendationsQuery.Data(
        liveEvent = liveEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventRecommendationsQuery.Data
    ) {
      writer.name("liveEvent")
      LiveEvent.obj(false).nullable().toJson(writer, customScalarAdapters, value.liveEvent)
    }
  }

  public object LiveEvent : Adapter<GetLiveEventRecommendationsQuery.LiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("relatedLiveEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventRecommendationsQuery.LiveEvent {
      var relatedLiveEvents: List<GetLiveEventRecommendationsQuery.RelatedLiveEvent>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true), so the rewinds in RelatedLiveEvent and
          // OnLiveEvent work. nullable() applies to the list as a whole, so the list may be null
          // but its elements may not.
          0 -> relatedLiveEvents =
              RelatedLiveEvent.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // relatedLiveEvents stays null when the key is absent, which is different from the empty
      // list read from [].
      return GetLiveEventRecommendationsQuery.LiveEvent(
        relatedLiveEvents = relatedLiveEvents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventRecommendationsQuery.LiveEvent
    ) {
      writer.name("relatedLiveEvents")
      RelatedLiveEvent.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.relatedLiveEvents)
    }
  }

  public object RelatedLiveEvent : Adapter<GetLiveEventRecommendationsQuery.RelatedLiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventRecommendationsQuery.RelatedLiveEvent {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No type check runs here: every element is parsed as OnLiveEvent whatever its __typename,
      // so onLiveEvent is never null in the result.
      reader.rewind()
      val onLiveEvent: GetLiveEventRecommendationsQuery.OnLiveEvent =
          OnLiveEvent.fromJson(reader, customScalarAdapters)
      // __typename is required; the !! throws if an element lacks it.
      return GetLiveEventRecommendationsQuery.RelatedLiveEvent(
        __typename = typename!!,
        onLiveEvent = onLiveEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventRecommendationsQuery.RelatedLiveEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written unconditionally, mirroring fromJson, where onLiveEvent is always present.
      OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
    }
  }

  public object OnLiveEvent : Adapter<GetLiveEventRecommendationsQuery.OnLiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventRecommendationsQuery.OnLiveEvent {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered element lets the fragment adapter read every key,
      // including any that came before __typename.
      reader.rewind()
      val liveEventFragment: LiveEventFragment =
          LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.fromJson(reader,
          customScalarAdapters)
      return GetLiveEventRecommendationsQuery.OnLiveEvent(
        __typename = typename!!,
        liveEventFragment = liveEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventRecommendationsQuery.OnLiveEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes the fragment, so its fields go into the element's own object after
      // __typename.
      LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.toJson(writer, customScalarAdapters,
          value.liveEventFragment)
    }
  }
}
