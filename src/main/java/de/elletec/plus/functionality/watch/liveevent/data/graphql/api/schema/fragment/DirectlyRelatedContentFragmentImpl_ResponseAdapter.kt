/*
 * Converts the JSON of a directlyRelatedContent selection to and from
 * DirectlyRelatedContentFragment values. The top adapter reads a nullable list, and each element
 * goes to DirectlyRelatedContent. That adapter reads __typename first, then rewinds the buffered
 * element and hands it to OnLiveEvent or OnLiveEventVoD when the type matches. Those two read
 * __typename again, rewind once more and let the LiveEvent or LiveEventVoD fragment adapters parse
 * the whole object. Writing follows the same nesting, with each level emitting __typename before
 * it delegates.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object DirectlyRelatedContentFragmentImpl_ResponseAdapter {
  /**
   * Root adapter for the fragment; it reads and writes the fields of an object the caller has
   * already opened, so it calls no beginObject or endObject itself.
   */
  public object DirectlyRelatedContentFragment :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment> {
    /**
     * selectName returns an index into this list, so 0 is the only case this level handles.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "directlyRelatedContent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment {
      // Stays null when the field is absent from the response, and the fragment is then built with
      // a null list.
      var _directlyRelatedContent: List<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.DirectlyRelatedContent?>? =
          null
      // Reading goes on while selectName yields 0 and stops at any other result, which ends this
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so the element adapter can rewind it; the list may be
          // null and so may its elements.
          0 -> _directlyRelatedContent = DirectlyRelatedContent.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment(
        directlyRelatedContent = _directlyRelatedContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment
    ) {
      writer.name("directlyRelatedContent")
      // Uses the same adapter chain as fromJson, so a null list is written as JSON null and null
      // elements as null entries.
      DirectlyRelatedContent.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.directlyRelatedContent)
    }
  }

  /**
   * Adapter for one list element; its type-specific fields are filled only when __typename matches
   * that type.
   */
  public object DirectlyRelatedContent :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.DirectlyRelatedContent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.DirectlyRelatedContent {
      var _typename: String? = null
      var _onLiveEvent: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEvent? = null
      var _onLiveEventVoD: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEventVoD? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, because the type checks below need it.
      checkNotNull(_typename) {
        "__typename was not found"
      }
      // Each matching type condition re-reads the object from its start
      if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLiveEvent = DirectlyRelatedContentFragmentImpl_ResponseAdapter.OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      // The two checks run independently, but each names a single type, so at most one matches: a
      // __typename of "LiveEventVoD" sets only _onLiveEventVoD, and any other name leaves both
      // null.
      if (possibleTypes("LiveEventVoD").evaluate(customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLiveEventVoD = DirectlyRelatedContentFragmentImpl_ResponseAdapter.OnLiveEventVoD.fromJson(reader, customScalarAdapters)
      }
      // Both sub-objects may be null; a caller tells the concrete type by which one is set, or by
      // __typename.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.DirectlyRelatedContent(
        __typename = _typename,
        onLiveEvent = _onLiveEvent,
        onLiveEventVoD = _onLiveEventVoD
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.DirectlyRelatedContent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a sub-object that is set gets written, so a value that matched neither type writes
      // just __typename.
      if(value.onLiveEvent != null) {
        DirectlyRelatedContentFragmentImpl_ResponseAdapter.OnLiveEvent.toJson(writer, customScalarAdapters,
            value.onLiveEvent)
      }
      if(value.onLiveEventVoD != null) {
        DirectlyRelatedContentFragmentImpl_ResponseAdapter.OnLiveEventVoD.toJson(writer,
            customScalarAdapters, value.onLiveEventVoD)
      }
    }
  }

  /**
   * Adapter for a LiveEvent element; it keeps __typename and leaves every other field to the
   * LiveEvent fragment adapter.
   */
  public object OnLiveEvent :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEvent {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader has already moved past __typename, so it rewinds and LiveEventFragment reads
      // the object from its first field.
      reader.rewind()
      val liveEventFragment =
          LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.fromJson(reader, customScalarAdapters)
      // The !! throws NullPointerException if __typename is absent; this adapter runs only after
      // the parent found __typename and matched it.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEvent(
        __typename = _typename!!,
        liveEventFragment = liveEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the LiveEvent fragment's fields into the same object after __typename, not as a
      // nested object.
      LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.toJson(writer, customScalarAdapters,
          value.liveEventFragment)
    }
  }

  /**
   * Works like OnLiveEvent, but for LiveEventVoD elements, and delegates to the LiveEventVoD
   * fragment adapter.
   */
  public object OnLiveEventVoD :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEventVoD> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEventVoD {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rewind as in OnLiveEvent, needed because the element has already been read past
      // __typename.
      reader.rewind()
      val liveEventVoDFragment =
          LiveEventVoDFragmentImpl_ResponseAdapter.LiveEventVoDFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEventVoD(
        __typename = _typename!!,
        liveEventVoDFragment = liveEventVoDFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentFragment.OnLiveEventVoD
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The VoD fragment's fields go into the same object right after __typename.
      LiveEventVoDFragmentImpl_ResponseAdapter.LiveEventVoDFragment.toJson(writer, customScalarAdapters,
          value.liveEventVoDFragment)
    }
  }
}
