/*
 * Converts JSON objects of the HeroLiveEvent fragment to and from Kotlin values with Apollo's
 * JsonReader and JsonWriter. The top adapter reads fourteen named fields, in any order, into local
 * variables. It then builds the fragment and throws if any field is absent. Its images field goes
 * to the Images adapter, which hands each of four optional image slots to a one-field adapter
 * holding a nullable url. Each nested level is called through obj(), which opens and closes the
 * JSON object, so the methods here handle only the names and values inside it.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter

import kotlinx.datetime.Instant

/**
 * Each nested object is the adapter for one object type of the fragment; Images refers to the
 * image adapters by name, so renaming one means changing each obj() call that uses it.
 */
object HeroLiveEventImpl_ResponseAdapter {
  object HeroLiveEvent : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent> {
    /**
     * Expects the reader to be inside the object already and reads pairs until selectName reports
     * no further listed field, so fields may arrive in any order and a repeated name overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent {
      // Each field starts as null so the constructor call below can tell a field that never
      // arrived from one that did; every scalar here uses a non-nullable adapter, unlike the url
      // fields of the image adapters further down.
      var _id: String? = null
      var _contentId: String? = null
      var _title: String? = null
      var _titlePress: String? = null
      var _liveEventDescription: String? = null
      var _streamStart: Instant? = null
      var _ageRating: Int? = null
      var _availableUntil: Instant? = null
      var _displayStreamStart: Instant? = null
      var _streamEnd: Instant? = null
      var _eventCategory: EventCategory? = null
      var _eventSubCategory: String? = null
      var _requiredPermission: String? = null
      var _images: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.Images? = null
      while (true) {
        // selectName gives the index of the matched name in RESPONSE_FIELDS, so the branch numbers
        // must stay aligned with that list; for example, index 5 is "streamStart" and goes through
        // KotlinxInstantAdapter, and any result outside 0 to 13, such as the end of the object,
        // leaves the loop.
        when(reader.selectName(RESPONSE_FIELDS)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _titlePress = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _liveEventDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date-time fields at indices 5, 7, 8 and 9 are parsed into kotlinx Instant values
          // by KotlinxInstantAdapter.
          5 -> _streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          8 -> _displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          9 -> _streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // The category enum has its own adapter, so the conversion from string to EventCategory
          // happens there, not here.
          10 -> _eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> _eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // Images is an object value, so its adapter is wrapped with obj() to consume the
          // surrounding braces; unlike the image slots inside it, the images object itself is not
          // wrapped in nullable().
          13 -> _images = Images.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: if the response omits, say, "ageRating", _ageRating stays null
      // and its !! throws NullPointerException before any object is built.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent(
        id = _id!!,
        contentId = _contentId!!,
        title = _title!!,
        titlePress = _titlePress!!,
        liveEventDescription = _liveEventDescription!!,
        streamStart = _streamStart!!,
        ageRating = _ageRating!!,
        availableUntil = _availableUntil!!,
        displayStreamStart = _displayStreamStart!!,
        streamEnd = _streamEnd!!,
        eventCategory = _eventCategory!!,
        eventSubCategory = _eventSubCategory!!,
        requiredPermission = _requiredPermission!!,
        images = _images!!
      )
    }

    /**
     * Writes the name and value pairs in the same order as RESPONSE_FIELDS; it does not open or
     * close the object itself, because the obj() wrapper used by callers does that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent
    ) {
      // Each writer.name call must be followed by exactly one value write, or the writer's name
      // and value sequence goes out of step.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titlePress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titlePress)
      writer.name("liveEventDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveEventDescription)
      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.name("images")
      // The nested object is written through the same obj() wrapper used when reading, so the
      // Images adapter again writes only its inner fields.
      Images.obj().toJson(writer, customScalarAdapters, value.images)
    }

    /**
     * The order of this list defines the indices matched in fromJson, so inserting a name shifts
     * every later branch number.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
      "id",
      "contentId",
      "title",
      "titlePress",
      "liveEventDescription",
      "streamStart",
      "ageRating",
      "availableUntil",
      "displayStreamStart",
      "streamEnd",
      "eventCategory",
      "eventSubCategory",
      "requiredPermission",
      "images"
    )
  }

  /**
   * Reads and writes the images object, whose four slots may each be missing or JSON null.
   */
  object Images : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.Images> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.Images {
      var _plainPortrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainPortrait? = null
      var _plainHero: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainHero? = null
      var _artworkSquare: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.ArtworkSquare? = null
      var _plainLandscape: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainLandscape? = null
      while (true) {
        when(reader.selectName(RESPONSE_FIELDS)) {
          // nullable() turns a JSON null in a slot into a Kotlin null without calling the inner
          // adapter, and obj() handles the braces of a slot that is present.
          0 -> _plainPortrait = PlainPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _plainHero = PlainHero.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _artworkSquare = ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _plainLandscape = PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the top-level adapter, no !! is applied here, so an image slot absent from the
      // response simply stays null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.Images(
        plainPortrait = _plainPortrait,
        plainHero = _plainHero,
        artworkSquare = _artworkSquare,
        plainLandscape = _plainLandscape
      )
    }

    /**
     * Writes all four names even when a value is null; nullable() then emits a JSON null for that
     * slot.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.Images
    ) {
      writer.name("plainPortrait")
      PlainPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.plainPortrait)
      writer.name("plainHero")
      PlainHero.obj().nullable().toJson(writer, customScalarAdapters, value.plainHero)
      writer.name("artworkSquare")
      ArtworkSquare.obj().nullable().toJson(writer, customScalarAdapters, value.artworkSquare)
      writer.name("plainLandscape")
      PlainLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.plainLandscape)
    }

    /**
     * Indices 0 to 3 match the four when branches in fromJson, in this order.
     */
    private val RESPONSE_FIELDS: List<String> = listOf(
      "plainPortrait",
      "plainHero",
      "artworkSquare",
      "plainLandscape"
    )
  }

  /**
   * Reads and writes an object holding a single optional url field.
   */
  object PlainHero : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainHero> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainHero
        {
      var _url: String? = null
      // selectName returns 0 only for "url", so the loop keeps reading while the next listed name
      // is url and stops on any other result, such as the end of the object; an object with no url
      // yields url = null.
      while (reader.selectName(RESPONSE_FIELDS) == 0) {
        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainHero(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainHero
    ) {
      // Writes url even when it is null, producing "url": null.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_FIELDS: List<String> = listOf(
      "url"
    )
  }

  /**
   * Same single-url shape as PlainHero, with "url" at index 0 of its RESPONSE_FIELDS.
   */
  object PlainPortrait : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainPortrait> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainPortrait {
      var _url: String? = null
      while (reader.selectName(RESPONSE_FIELDS) == 0) {
        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainPortrait(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainPortrait
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_FIELDS: List<String> = listOf(
      "url"
    )
  }

  /**
   * Same single-url shape as PlainHero; a missing or null url leaves url as null.
   */
  object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainLandscape> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainLandscape {
      var _url: String? = null
      while (reader.selectName(RESPONSE_FIELDS) == 0) {
        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainLandscape(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.PlainLandscape
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_FIELDS: List<String> = listOf(
      "url"
    )
  }

  /**
   * Same single-url shape as PlainHero; the loop below ends as soon as selectName returns anything
   * other than 0.
   */
  object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.ArtworkSquare> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.ArtworkSquare {
      var _url: String? = null
      while (reader.selectName(RESPONSE_FIELDS) == 0) {
        _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.ArtworkSquare(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent.ArtworkSquare
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_FIELDS: List<String> = listOf(
      "url"
    )
  }
}
