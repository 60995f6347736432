/*
 * Turns the JSON of the live-events widget query into GetWidgetsForLiveEventsQuery model objects
 * and writes them back out. Data reads the top-level "liveEvents" array and passes each element to
 * LiveEvent. LiveEvent hands its "images" object to Images, which hands each of its three optional
 * image objects to ArtworkLandscape, ArtworkPortrait or Default. Every fromJson keeps one local
 * per field, fills it as keys are matched, then builds the model. Every toJson writes the same
 * keys in a fixed order. The adapters hold no mutable state, and nested objects are opened and
 * closed by the obj() wrappers, not by the inner adapters.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetWidgetsForLiveEventsQuery
import kotlinx.datetime.Instant

object GetWidgetsForLiveEventsQuery_ResponseAdapter {

  object ArtworkLandscape : Adapter<GetWidgetsForLiveEventsQuery.ArtworkLandscape> {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the numbered branches of the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.ArtworkLandscape {
      // Stays null when the key is missing or its value is JSON null, and both cases give a model
      // with url = null.
      var url: String? = null

      while (true) {
        // An index from the name list assigns that field; any other result from selectName ends
        // the loop and the model is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForLiveEventsQuery.ArtworkLandscape(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.ArtworkLandscape) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkPortrait : Adapter<GetWidgetsForLiveEventsQuery.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.ArtworkPortrait {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForLiveEventsQuery.ArtworkPortrait(
        url = url
      )
    }

    /**
     * Always writes the "url" key, emitting an explicit JSON null when value.url is null rather
     * than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.ArtworkPortrait) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Data : Adapter<GetWidgetsForLiveEventsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("liveEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.Data {
      var liveEvents: List<GetWidgetsForLiveEventsQuery.LiveEvent>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each array element as its own JSON object, and list() collects the results
          // in array order, so an empty array gives an empty list.
          0 -> liveEvents = LiveEvent.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The liveEvents!! below throws NullPointerException if the response had no "liveEvents" key
      // or it was null, so a partial Data is never returned.
      return GetWidgetsForLiveEventsQuery.Data(
        liveEvents = liveEvents!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.Data) {
      writer.name("liveEvents")
      LiveEvent.obj().list().toJson(writer, customScalarAdapters, value.liveEvents)
    }
  }

  object Default : Adapter<GetWidgetsForLiveEventsQuery.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.Default {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForLiveEventsQuery.Default(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.Default) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Images : Adapter<GetWidgetsForLiveEventsQuery.Images> {
    /**
     * The JSON key "default" is stored in the model's defaultImage property, so the local below
     * and the key written in toJson keep the name "default".
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait", "default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.Images {
      var artworkLandscape: GetWidgetsForLiveEventsQuery.ArtworkLandscape? = null
      var artworkPortrait: GetWidgetsForLiveEventsQuery.ArtworkPortrait? = null
      var default: GetWidgetsForLiveEventsQuery.Default? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for the whole image object and yields null for this
          // field instead of failing.
          0 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForLiveEventsQuery.Images(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait,
        defaultImage = default
      )
    }

    /**
     * Writes all three keys even when an image is null, so the output always has the same shape as
     * the query's selection.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.Images) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.defaultImage)
    }
  }

  object LiveEvent : Adapter<GetWidgetsForLiveEventsQuery.LiveEvent> {
    /**
     * Sixteen names mapped to branches 0 through 15; adding a field means adding both a name here
     * and a matching branch and constructor argument.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "contentId", "title", "titlePress", "subTitleTags", "location", "requiredPermission", "images", "streamStart", "streamEnd", "availableUntil", "displayStreamStart", "eventCategory", "eventSubCategory", "description", "shortDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForLiveEventsQuery.LiveEvent {
      // Every field starts null so that the !! checks at construction can tell which required
      // fields never arrived.
      var id: String? = null
      var contentId: String? = null
      var title: String? = null
      var titlePress: String? = null
      var subTitleTags: List<String>? = null
      var location: String? = null
      var requiredPermission: String? = null
      var images: GetWidgetsForLiveEventsQuery.Images? = null
      var streamStart: Instant? = null
      var streamEnd: Instant? = null
      var availableUntil: Instant? = null
      var displayStreamStart: Instant? = null
      var eventCategory: EventCategory? = null
      var eventSubCategory: String? = null
      var description: String? = null
      var shortDescription: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> titlePress = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter inside list() means each tag must be a non-null string; a null element
          // fails while reading rather than at construction.
          4 -> subTitleTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // location is the first of two optional fields, read with NullableStringAdapter and
          // passed through without !!.
          5 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // images is wrapped in obj() but not nullable(), so a JSON null here fails while
          // reading, unlike the nullable image objects inside it.
          7 -> images = Images.obj().fromJson(reader, customScalarAdapters)
          // The four timestamps are custom scalars converted to kotlinx.datetime.Instant by
          // KotlinxInstantAdapter in both directions.
          8 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          9 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          10 -> availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          11 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // eventCategory is parsed into the EventCategory type by its own response adapter.
          12 -> eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          13 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except location and shortDescription is asserted non-null here. For example, a
      // response without "streamEnd" leaves streamEnd null, and construction throws
      // NullPointerException at streamEnd!!.
      return GetWidgetsForLiveEventsQuery.LiveEvent(
        id = id!!,
        contentId = contentId!!,
        title = title!!,
        titlePress = titlePress!!,
        subTitleTags = subTitleTags!!,
        location = location,
        requiredPermission = requiredPermission!!,
        images = images!!,
        streamStart = streamStart!!,
        streamEnd = streamEnd!!,
        availableUntil = availableUntil!!,
        displayStreamStart = displayStreamStart!!,
        eventCategory = eventCategory!!,
        eventSubCategory = eventSubCategory!!,
        description = description!!,
        shortDescription = shortDescription
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, so reading this output back matches
     * the names in order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetWidgetsForLiveEventsQuery.LiveEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titlePress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titlePress)
      writer.name("subTitleTags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.subTitleTags)
      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.name("images")
      // images is written through obj() to match how fromJson reads it, so the nested object gets
      // its own braces.
      Images.obj().toJson(writer, customScalarAdapters, value.images)
      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("shortDescription")
      // A null shortDescription is written as an explicit JSON null, and fromJson reads it back as
      // null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }
}
