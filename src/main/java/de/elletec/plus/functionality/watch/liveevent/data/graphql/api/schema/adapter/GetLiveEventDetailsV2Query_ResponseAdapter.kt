/*
 * Converts the JSON response of GetLiveEventDetailsV2Query to and from its Kotlin model. Data
 * reads an optional liveEventV2 object whose id and entity are both required, and entity is a
 * polymorphic value resolved by its __typename. Entity reads that type name from a buffered copy
 * of the object, then for each of LiveEventError, LiveEvent and LiveEventVoD whose type condition
 * matches, it rewinds and hands the object to the matching On* adapter. Each On* adapter rewinds
 * once more and leaves the field parsing to its fragment adapter, keeping only __typename itself.
 * Writing mirrors this, emitting __typename and then whichever inline fragments are non-null.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2FragmentImpl_ResponseAdapter

object GetLiveEventDetailsV2Query_ResponseAdapter {
  object Data : Adapter<GetLiveEventDetailsV2Query.Data> {
    private val RESPONSE_NAMES = listOf("liveEventV2")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.Data {
      var liveEventV2: GetLiveEventDetailsV2Query.LiveEventV2? = null
      while (true) {
        // Index 0 is liveEventV2; any other result ends the loop, so a missing key leaves the
        // field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            liveEventV2 =
              LiveEventV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventDetailsV2Query.Data(
        liveEventV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.Data,
    ) {
      writer.name("liveEventV2")
      LiveEventV2.obj().nullable().toJson(writer, customScalarAdapters, value.liveEventV2)
    }
  }

  object LiveEventV2 : Adapter<GetLiveEventDetailsV2Query.LiveEventV2> {
    private val RESPONSE_NAMES = listOf("id", "entity")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.LiveEventV2 {
      var id: String? = null
      var entity: GetLiveEventDetailsV2Query.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 ->
            entity =
              Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are non-null in the model, so a response missing id or entity fails here with
      // a NullPointerException instead of yielding a partial object.
      return GetLiveEventDetailsV2Query.LiveEventV2(
        id = id!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.LiveEventV2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("entity")
      Entity.obj(true).toJson(writer,
          customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<GetLiveEventDetailsV2Query.Entity> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.Entity {
      var __typename: String? = null
      var onLiveEventError:
          GetLiveEventDetailsV2Query.OnLiveEventError? = null
      var onLiveEvent: GetLiveEventDetailsV2Query.OnLiveEvent? = null
      var onLiveEventVoD:
          GetLiveEventDetailsV2Query.OnLiveEventVoD? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing type name raises IllegalStateException before any type condition is checked,
      // since every branch below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each check is true only when __typename is the listed type, so a given response fills at
      // most one of the three fields; for example "LiveEventVoD" skips the first two blocks and
      // sets only onLiveEventVoD, while an unlisted type leaves all three null.
      if (possibleTypes("LiveEventError").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
      ) {
        // Each matching branch rewinds first, because the type-name loop has already moved the
        // reader past fields the next adapter needs.
        reader.rewind()
        onLiveEventError =
          OnLiveEventError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveEvent").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        onLiveEvent =
          OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveEventVoD").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        onLiveEventVoD =
          OnLiveEventVoD.fromJson(reader, customScalarAdapters)
      }
      return GetLiveEventDetailsV2Query.Entity(
        __typename = __typename,
        onLiveEventError = onLiveEventError,
        onLiveEvent = onLiveEvent,
        onLiveEventVoD = onLiveEventVoD
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.Entity,
    ) {
      // The inline fragments are written into the same object after __typename, and only those
      // that are non-null; with all three null the object holds just __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onLiveEventError !== null) {
        OnLiveEventError.toJson(writer, customScalarAdapters,
            value.onLiveEventError)
      }
      if (value.onLiveEvent !== null) {
        OnLiveEvent.toJson(writer, customScalarAdapters,
            value.onLiveEvent)
      }
      if (value.onLiveEventVoD !== null) {
        OnLiveEventVoD.toJson(writer, customScalarAdapters, value.onLiveEventVoD)
      }
    }
  }

  object OnLiveEvent : Adapter<GetLiveEventDetailsV2Query.OnLiveEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.OnLiveEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Back to the start of the buffered entity so the fragment adapter parses all of its fields,
      // not only those after __typename.
      reader.rewind()
      val liveEventV2Fragment = LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.fromJson(reader, customScalarAdapters)

      return GetLiveEventDetailsV2Query.OnLiveEvent(
          __typename = __typename!!,
          liveEventV2Fragment = liveEventV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.OnLiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object already opened by the enclosing obj
      // wrapper.
      LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.toJson(writer, customScalarAdapters, value.liveEventV2Fragment)

    }
  }

  object OnLiveEventError : Adapter<GetLiveEventDetailsV2Query.OnLiveEventError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.OnLiveEventError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-then-delegate pattern as OnLiveEvent, with the error fragment adapter doing
      // the field parsing.
      reader.rewind()
      val liveEventErrorV2Fragment = LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.fromJson(reader, customScalarAdapters)

      return GetLiveEventDetailsV2Query.OnLiveEventError(
          __typename = __typename!!,
          liveEventErrorV2Fragment = liveEventErrorV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.OnLiveEventError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename inside the same object.
      LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.toJson(writer, customScalarAdapters, value.liveEventErrorV2Fragment)

    }
  }

  object OnLiveEventVoD : Adapter<GetLiveEventDetailsV2Query.OnLiveEventVoD> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetLiveEventDetailsV2Query.OnLiveEventVoD {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-then-delegate pattern, here handing the whole entity object to the VoD
      // fragment adapter.
      reader.rewind()
      val liveEventVoDV2Fragment = LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.fromJson(reader, customScalarAdapters)

      return GetLiveEventDetailsV2Query.OnLiveEventVoD(
          __typename = __typename!!,
          liveEventVoDV2Fragment = liveEventVoDV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLiveEventDetailsV2Query.OnLiveEventVoD,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename inside the same object.
      LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.toJson(writer, customScalarAdapters, value.liveEventVoDV2Fragment)

    }
  }
}
