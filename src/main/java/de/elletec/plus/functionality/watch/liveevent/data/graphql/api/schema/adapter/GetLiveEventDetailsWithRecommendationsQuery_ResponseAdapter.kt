/*
 * Converts the JSON response of the live event details query to and from its generated Kotlin
 * model classes through Apollo's Adapter interface. Data reads the top-level liveEvent field and
 * hands it to LiveEvent. LiveEvent reads its own fields, a nullable list of RelatedLiveEvent and a
 * required UrlData, then rewinds the reader to parse the same JSON object again as a
 * LiveEventFragment. RelatedLiveEvent and OnLiveEvent follow the same pattern, so one related
 * event object is read three times in succession. Writing mirrors reading, and the fragment and
 * OnLiveEvent fields go into the enclosing object without a key of their own.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsQuery
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragmentImpl_ResponseAdapter

object GetLiveEventDetailsWithRecommendationsQuery_ResponseAdapter {
  
  object Data : Adapter<GetLiveEventDetailsWithRecommendationsQuery.Data> {
    
    /**
     * Order matters here: selectName returns the position of the matched name in this list, and
     * that position is the number each when branch tests.
     */
    private val responseNames: List<String> = listOf(
    "liveEvent"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery.Data {
      var liveEvent: GetLiveEventDetailsWithRecommendationsQuery.LiveEvent? = null
      
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the liveEvent object so LiveEvent can rewind over it, and nullable()
          // turns a JSON null into a null liveEvent.
          0 -> liveEvent = LiveEvent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, liveEvent stays null and Data is still built.
      return GetLiveEventDetailsWithRecommendationsQuery.Data(liveEvent)
    }
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsQuery.Data,
    ) {
      writer.name("liveEvent")
      LiveEvent.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveEvent)
    }
  }
  
  /**
   * Reads plain fields and fragment fields from one JSON object, so the reader it gets must be
   * rewindable, as the buffered obj(true) wrapper in Data provides.
   */
  object LiveEvent : Adapter<GetLiveEventDetailsWithRecommendationsQuery.LiveEvent> {
    
    private val responseNames: List<String> = listOf(
    "__typename",
    "formatId",
    "relatedLiveEvents",
    "urlData"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery.LiveEvent {
      var __typename: String? = null
      var formatId: String? = null
      // Fields missing from the JSON stay null here, and a field that appears twice keeps its last
      // value.
      var relatedLiveEvents: List<GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent>? = null
      var urlData: GetLiveEventDetailsWithRecommendationsQuery.UrlData? = null
      
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> formatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is buffered separately because RelatedLiveEvent rewinds within it;
          // the list as a whole may be null.
          2 -> relatedLiveEvents = RelatedLiveEvent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // UrlData never rewinds, so the plain obj() without buffering is enough.
          3 -> urlData = UrlData.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      val liveEventFragment = reader.rewind().let {
        // After the rewind the fragment adapter starts at the beginning of the object, so it also
        // sees the fields the loop above has already read.
        LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.fromJson(reader, customScalarAdapters)
      }
      // __typename and urlData must have been present: if either is absent, the non-null assertion
      // throws here, after the fragment has already been parsed.
      return GetLiveEventDetailsWithRecommendationsQuery.LiveEvent(
        __typename = __typename!!,
        formatId = formatId,
        relatedLiveEvents = relatedLiveEvents,
        urlData = urlData!!,
        liveEventFragment = liveEventFragment
      )
    }
    
    /**
     * Writes the fields in the same order they are listed for reading, then lets the fragment
     * adapter add its fields to this same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsQuery.LiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("formatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formatId)
      writer.name("relatedLiveEvents")
      RelatedLiveEvent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.relatedLiveEvents)
      writer.name("urlData")
      UrlData.obj().toJson(writer, customScalarAdapters, value.urlData)
      LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.toJson(writer, customScalarAdapters, value.liveEventFragment)
    }
  }
  
  /**
   * In this file it is reached through RelatedLiveEvent, which passes a reader that is already
   * buffered, so the rewind below works without another obj(true).
   */
  object OnLiveEvent : Adapter<GetLiveEventDetailsWithRecommendationsQuery.OnLiveEvent> {
    
    private val responseNames: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery.OnLiveEvent {
      var __typename: String? = null
      
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds again so the fragment adapter makes the third pass over this element, after
      // RelatedLiveEvent's pass and the loop above.
      reader.rewind()
      val liveEventFragment = LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.fromJson(reader, customScalarAdapters)
      return GetLiveEventDetailsWithRecommendationsQuery.OnLiveEvent(
        __typename = __typename!!,
        liveEventFragment = liveEventFragment
      )
    }
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsQuery.OnLiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveEventFragmentImpl_ResponseAdapter.LiveEventFragment.toJson(writer, customScalarAdapters, value.liveEventFragment)
    }
  }
  
  /**
   * Each related event becomes its __typename plus an OnLiveEvent view of the same object, and
   * that view is built whatever the type name is.
   */
  object RelatedLiveEvent : Adapter<GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent> {
    
    private val responseNames: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent {
      var __typename: String? = null
      
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would sit at the end of the object, and OnLiveEvent would
      // find no fields, so its __typename assertion would throw.
      reader.rewind()
      val onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
      return GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent(
        __typename = __typename!!,
        onLiveEvent = onLiveEvent
      )
    }
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsQuery.RelatedLiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnLiveEvent writes its fields into the same object with no key of its own, which mirrors
      // the rewind on read.
      OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
    }
  }
  
  object UrlData : Adapter<GetLiveEventDetailsWithRecommendationsQuery.UrlData> {
    
    private val responseNames: List<String> = listOf("watchPath")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery.UrlData {
      var watchPath: String? = null
      
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // watchPath is required, so a missing field makes the assertion throw.
      return GetLiveEventDetailsWithRecommendationsQuery.UrlData(
        watchPath = watchPath!!
      )
    }
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventDetailsWithRecommendationsQuery.UrlData,
    ) {
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }
}
