/*
 * Converts the JSON response of the live-events overview query into GetLiveEventsOverviewQuery
 * model objects and back, with one nested adapter object per level of the response tree. Reading
 * starts at Data, which passes "liveEventsOverview" to LiveEventsOverview, which passes each
 * teaser row to TeaserRow, each event to Event, and each event's images to Images and the two
 * artwork adapters. Each fromJson gathers field values into nullable locals as the reader names
 * fields, then builds the model, so required fields that never arrived fail at construction. Each
 * toJson writes fields in a fixed order through the same nested adapters, and the obj() wrapper
 * around each adapter supplies the enclosing braces.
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
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventsOverviewQuery
import kotlinx.datetime.Instant

object GetLiveEventsOverviewQuery_ResponseAdapter {
  object Data : Adapter<GetLiveEventsOverviewQuery.Data> {
    /**
     * The reader matches field names against this list by position, so the numbered branches in
     * fromJson must follow its order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("liveEventsOverview")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.Data {
      // Optional field: if it is absent or JSON null, the local stays null and Data is built with
      // a null overview.
      var _liveEventsOverview: GetLiveEventsOverviewQuery.LiveEventsOverview? = null
      // Loops until selectName returns a value outside the indexes of RESPONSE_NAMES, which ends
      // reading of the current object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the nested adapter open and close the JSON object itself, and nullable()
          // turns a JSON null into null instead of trying to read an object.
          0 -> _liveEventsOverview =
              LiveEventsOverview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventsOverviewQuery.Data(
        liveEventsOverview = _liveEventsOverview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.Data
    ) {
      // No braces are written here; the obj() wrapper used by the caller opens and closes the
      // surrounding object.
      writer.name("liveEventsOverview")
      LiveEventsOverview.obj().nullable().toJson(writer, customScalarAdapters,
          value.liveEventsOverview)
    }
  }

  object LiveEventsOverview : Adapter<GetLiveEventsOverviewQuery.LiveEventsOverview> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "teaserRows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.LiveEventsOverview {
      // Both fields start null so that a field missing from the response can be detected by the
      // non-null assertions below.
      var _title: String? = null
      var _teaserRows: List<GetLiveEventsOverviewQuery.TeaserRow>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each element through TeaserRow wrapped by obj();
          // an empty array gives an empty list, not null.
          1 -> _teaserRows =
              TeaserRow.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title and teaserRows are required, so the `!!` throws if either key never appeared in the
      // object.
      return GetLiveEventsOverviewQuery.LiveEventsOverview(
        title = _title!!,
        teaserRows = _teaserRows!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.LiveEventsOverview
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teaserRows")
      TeaserRow.obj().list().toJson(writer, customScalarAdapters,
          value.teaserRows)
    }
  }

  object TeaserRow : Adapter<GetLiveEventsOverviewQuery.TeaserRow> {
    /**
     * Branch 0 is title, 1 is overviewPage and 2 is events; for example, an "events" key makes
     * selectName return 2, and the third branch reads the array.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "overviewPage", "events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.TeaserRow {
      var _title: String? = null
      var _overviewPage: String? = null
      var _events: List<GetLiveEventsOverviewQuery.Event>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // overviewPage is the only optional field of a row, so it is read with the nullable
          // string adapter and a JSON null is kept as null.
          1 -> _overviewPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _events = Event.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title and events are forced non-null, while overviewPage is passed through as read.
      return GetLiveEventsOverviewQuery.TeaserRow(
        title = _title!!,
        overviewPage = _overviewPage,
        events = _events!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.TeaserRow
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("overviewPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.overviewPage)
      writer.name("events")
      Event.obj().list().toJson(writer, customScalarAdapters, value.events)
    }
  }

  object Event : Adapter<GetLiveEventsOverviewQuery.Event> {
    /**
     * Twelve names; the position of each one is its branch number in fromJson, for example
     * "eventCategory" at 8 and "images" at 11, so inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "contentId",
        "formatId",
        "availableUntil",
        "displayStreamStart",
        "title",
        "streamStart",
        "streamEnd",
        "eventCategory",
        "eventSubCategory",
        "requiredPermission",
        "images",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.Event {
      var _id: String? = null
      var _contentId: String? = null
      var _formatId: String? = null
      var _availableUntil: Instant? = null
      var _displayStreamStart: Instant? = null
      var _title: String? = null
      var _streamStart: Instant? = null
      var _streamEnd: Instant? = null
      var _eventCategory: EventCategory? = null
      var _eventSubCategory: String? = null
      var _requiredPermission: String? = null
      var _images: GetLiveEventsOverviewQuery.Images? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, contentId, title, eventSubCategory and requiredPermission are read with the
          // non-null string adapter, unlike formatId.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _formatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The four timestamp fields go through KotlinxInstantAdapter and yield kotlinx.datetime
          // Instant values rather than raw strings.
          3 -> _availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          5 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          7 -> _streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // The category is decoded by the shared EventCategory adapter into the EventCategory
          // type, not kept as a plain string.
          8 -> _eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // images has no nullable() wrapper, so it is read as a required object rather than
          // accepting JSON null.
          11 -> _images = Images.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // formatId is the only field allowed to stay null; all others are forced with `!!`, so one
      // missing key makes this event, and the whole response with it, fail to parse.
      return GetLiveEventsOverviewQuery.Event(
        id = _id!!,
        contentId = _contentId!!,
        formatId = _formatId,
        availableUntil = _availableUntil!!,
        displayStreamStart = _displayStreamStart!!,
        title = _title!!,
        streamStart = _streamStart!!,
        streamEnd = _streamEnd!!,
        eventCategory = _eventCategory!!,
        eventSubCategory = _eventSubCategory!!,
        requiredPermission = _requiredPermission!!,
        images = _images!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.Event
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and formatId is the only one that
      // may be written as a JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("formatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.formatId)
      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters,
          value.availableUntil)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters,
          value.displayStreamStart)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters,
          value.streamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters,
          value.streamEnd)
      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.eventSubCategory)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.requiredPermission)
      writer.name("images")
      Images.obj().toJson(writer, customScalarAdapters, value.images)
    }
  }

  object Images : Adapter<GetLiveEventsOverviewQuery.Images> {
    /**
     * Index 0 is the landscape artwork and index 1 is the portrait artwork, matching the two
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.Images {
      // Both artworks are optional: an absent or null artwork leaves its field null, and the
      // Images object is still built.
      var _artworkLandscape: GetLiveEventsOverviewQuery.ArtworkLandscape? = null
      var _artworkPortrait: GetLiveEventsOverviewQuery.ArtworkPortrait? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each artwork is read through its own object adapter wrapped in nullable(), so a JSON
          // null skips the nested read.
          0 -> _artworkLandscape =
              ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _artworkPortrait =
              ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No `!!` here, so an empty images object produces Images with both artworks null.
      return GetLiveEventsOverviewQuery.Images(
        artworkLandscape = _artworkLandscape,
        artworkPortrait = _artworkPortrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.Images
    ) {
      // Each artwork is written as a nested object, or as a JSON null when the model field is
      // null.
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
    }
  }

  /**
   * Same shape as ArtworkLandscape, a single optional url, but it builds its own model type.
   */
  object ArtworkPortrait : Adapter<GetLiveEventsOverviewQuery.ArtworkPortrait> {
    /**
     * A single name, so any other key or the end of the object ends the read loop after at most
     * one match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.ArtworkPortrait {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A url that is absent or JSON null both end up as null in the model.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventsOverviewQuery.ArtworkPortrait(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.ArtworkPortrait
    ) {
      writer.name("url")
      // Writes null when the model has no url, keeping the key present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Mirrors ArtworkPortrait for the landscape image and builds the ArtworkLandscape model type.
   */
  object ArtworkLandscape : Adapter<GetLiveEventsOverviewQuery.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveEventsOverviewQuery.ArtworkLandscape {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with the portrait, a missing or null url leaves the local null, and the model
          // accepts that.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLiveEventsOverviewQuery.ArtworkLandscape(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveEventsOverviewQuery.ArtworkLandscape
    ) {
      // The url key is always written, with a JSON null when the model holds none.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
