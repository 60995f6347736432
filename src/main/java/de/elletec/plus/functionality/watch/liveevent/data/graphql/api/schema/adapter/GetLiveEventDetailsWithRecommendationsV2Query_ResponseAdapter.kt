/*
 * Converts the JSON response of the live-event details query into its Kotlin data classes and
 * writes those classes back to JSON, with one adapter object per nesting level. Data reads the
 * optional liveEventV2 object, LiveEventV2 reads its id and a required entity, and Entity reads
 * __typename to pick which of three type-specific adapters to run. Each type-specific adapter
 * rewinds the reader and hands the same object to one or two fragment adapters, so every fragment
 * sees the whole object. The rewinds work because Entity is read through obj(true), which buffers
 * the object first. toJson walks the same tree in the same order.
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

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2FragmentImpl_ResponseAdapter

// Response adapters used by GetLiveEventDetailsWithRecommendationsV2Query.
public object GetLiveEventDetailsWithRecommendationsV2Query_ResponseAdapter {
  public object Data : Adapter<GetLiveEventDetailsWithRecommendationsV2Query.Data> {
    /**
     * Index 0 of this list is what selectName returns when the reader reaches the liveEventV2 key;
     * any result outside the list ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("liveEventV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.Data {
      var liveEventV2: GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null come back as a Kotlin null. obj(false) reads the object
          // straight from the stream without buffering, because LiveEventV2 reads its keys once
          // and never rewinds.
          0 -> liveEventV2 = LiveEventV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent, the variable keeps its initial null, so the result is the same as
      // for an explicit JSON null.
      return GetLiveEventDetailsWithRecommendationsV2Query.Data(
        liveEventV2 = liveEventV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.Data
    ) {
      writer.name("liveEventV2")
      // Mirrors fromJson: a null liveEventV2 is written as a JSON null through the nullable
      // wrapper.
      LiveEventV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.liveEventV2)
    }
  }

  public object LiveEventV2 : Adapter<GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2> {
    /**
     * selectName yields 0 for "id" and 1 for "entity", matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2 {
      var id: String? = null
      var entity: GetLiveEventDetailsWithRecommendationsV2Query.Entity? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole entity object before Entity.fromJson runs, which is what
          // makes the reader.rewind() calls inside Entity and its type-specific adapters possible.
          1 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required: if either key was missing, the !! throws a NullPointerException
      // instead of building a partial object.
      return GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2(
        id = id!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.LiveEventV2
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("entity")
      // Written with the same buffered wrapper as in fromJson, so both directions use one adapter
      // shape.
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<GetLiveEventDetailsWithRecommendationsV2Query.Entity> {
    /**
     * Only __typename is picked out on the first pass; every other key of the entity is left for
     * the adapters that run after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.Entity {
      var typename: String? = null
      var onLiveEventError: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError? = null
      var onLiveEvent: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent? = null
      var onLiveEventVoD: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventVoD? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name drives the branch choice below, so a response without it fails here with an
      // IllegalStateException carrying this message.
      check(typename != null) {
        "__typename was not found"
      }
      // Each check tests the type name against a single type, so for one typename at most one of
      // the three fields is filled. For example, "LiveEvent" sets only onLiveEvent, while an
      // unlisted name leaves all three null and only __typename is kept.
      if (possibleTypes("LiveEventError").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already moved past __typename, so the reader goes back to the start
        // of the buffered object and the type-specific adapter reads it again from the top.
        reader.rewind()
        onLiveEventError = OnLiveEventError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveEventVoD").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveEventVoD = OnLiveEventVoD.fromJson(reader, customScalarAdapters)
      }
      return GetLiveEventDetailsWithRecommendationsV2Query.Entity(
        __typename = typename,
        onLiveEventError = onLiveEventError,
        onLiveEvent = onLiveEvent,
        onLiveEventVoD = onLiveEventVoD
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the non-null variants are written, and each one writes its fields into the same JSON
      // object that already holds __typename.
      if (value.onLiveEventError != null) {
        OnLiveEventError.toJson(writer, customScalarAdapters, value.onLiveEventError)
      }
      if (value.onLiveEvent != null) {
        OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
      }
      if (value.onLiveEventVoD != null) {
        OnLiveEventVoD.toJson(writer, customScalarAdapters, value.onLiveEventVoD)
      }
    }
  }

  public object OnLiveEventError :
      Adapter<GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind hands the fragment adapter the object from its start, so the fragment does not
      // depend on where the first pass stopped.
      reader.rewind()
      val liveEventErrorV2Fragment: LiveEventErrorV2Fragment =
          LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.fromJson(reader,
          customScalarAdapters)
      // When called from Entity, this object has already passed the __typename check. The !!
      // throws only if this adapter is used on an object without that key.
      return GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError(
        __typename = typename!!,
        liveEventErrorV2Fragment = liveEventErrorV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its output goes into this same object rather
      // than under a key of its own.
      LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.toJson(writer,
          customScalarAdapters, value.liveEventErrorV2Fragment)
    }
  }

  public object OnLiveEvent : Adapter<GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val liveEventV2Fragment: LiveEventV2Fragment =
          LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.fromJson(reader,
          customScalarAdapters)
      // A second rewind is needed because the first fragment adapter has consumed the object.
      // Without it, the related-content fragment would start where the previous one stopped and
      // miss keys.
      reader.rewind()
      val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment =
          DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.fromJson(reader,
          customScalarAdapters)
      return GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent(
        __typename = typename!!,
        liveEventV2Fragment = liveEventV2Fragment,
        directlyRelatedContentV2Fragment = directlyRelatedContentV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fields are written in the order they were read: __typename, the live-event fragment, then
      // the related-content fragment.
      LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.toJson(writer,
          customScalarAdapters, value.liveEventV2Fragment)
      DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.toJson(writer,
          customScalarAdapters, value.directlyRelatedContentV2Fragment)
    }
  }

  public object OnLiveEventVoD :
      Adapter<GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventVoD> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventVoD {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val liveEventVoDV2Fragment: LiveEventVoDV2Fragment =
          LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.fromJson(reader,
          customScalarAdapters)
      // As in OnLiveEvent, each of the two fragment adapters gets its own rewind, so both read the
      // full VoD object.
      reader.rewind()
      val directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment =
          DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.fromJson(reader,
          customScalarAdapters)
      // __typename must be present, or the !! throws.
      return GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventVoD(
        __typename = typename!!,
        liveEventVoDV2Fragment = liveEventVoDV2Fragment,
        directlyRelatedContentV2Fragment = directlyRelatedContentV2Fragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsV2Query.OnLiveEventVoD
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.toJson(writer,
          customScalarAdapters, value.liveEventVoDV2Fragment)
      DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.toJson(writer,
          customScalarAdapters, value.directlyRelatedContentV2Fragment)
    }
  }
}
