/*
 * Converts the JSON of a live-event GraphQL fragment to its Kotlin model and back, using the
 * Apollo Adapter contract in both directions. The top adapter reads members by their position in a
 * name list. It hands scalars to Apollo's built-in adapters and nested objects to the sibling
 * objects below, then builds the model, throwing on any required field that never arrived. Images
 * reads six slots, each an object with a single optional url. Details reads __typename first, then
 * rewinds the buffered reader once for each type-specific fragment that matches. Writing visits
 * the same members in list order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import kotlinx.datetime.Instant

/**
 * Holds one adapter per object type in the fragment. The objects keep no state beyond constant
 * name lists, so one instance serves every call.
 */
internal object LiveEventFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the fragment's root object. Nested objects go through the Images and Details
   * adapters below.
   */
  object LiveEventFragment : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment> {
    /**
     * The position in this list is the index selectName returns, and the when in fromJson branches
     * on it: "streamEnd" sits at position 6 and lands in branch 6. Inserting or reordering a name
     * without renumbering the branches sends values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("description", "eventCategory", "id", "contentId", "formatId", "location", "streamEnd", "streamStart", "title", "titlePress", "requiredPermission", "eventSubCategory", "subTitleTags", "ageRating", "availableUntil", "displayStreamStart", "images", "details")

    /**
     * Fills one nullable local per field while the reader walks the object's members, then passes
     * them to the model constructor. It never calls beginObject or endObject, so the caller must
     * already be positioned inside the object and must close it afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment {
      // Every local starts null so that a field absent from the JSON can be detected at
      // construction time. If a key appears twice, the later value overwrites the earlier one.
      var description: kotlin.String? = null
      var eventCategory: EventCategory? = null
      var id: kotlin.String? = null
      var contentId: kotlin.String? = null
      var formatId: kotlin.String? = null
      var location: kotlin.String? = null
      var streamEnd: Instant? = null
      var streamStart: Instant? = null
      var title: kotlin.String? = null
      var titlePress: kotlin.String? = null
      var requiredPermission: kotlin.String? = null
      var eventSubCategory: kotlin.String? = null
      var subTitleTags: List<kotlin.String>? = null
      var ageRating: kotlin.Int? = null
      var availableUntil: Instant? = null
      var displayStreamStart: Instant? = null
      var images: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Images? = null
      var details: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Details? = null
      // The loop has no other exit: any selectName result outside 0 to 17 breaks out of it.
      while (true) {
        // For example, the key "ageRating" yields 13, so branch 13 reads it with IntAdapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // formatId and location use the nullable string adapter, so a JSON null is kept as null
          // and is not forced with !! below, unlike the plain StringAdapter fields.
          4 -> formatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This timestamp and the three others below go through KotlinxInstantAdapter, which
          // turns the JSON string into a kotlinx.datetime Instant.
          6 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          7 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          8 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> titlePress = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() wraps StringAdapter, so the value must be a JSON array of non-null strings;
          // ["a","b"] becomes a two-element List.
          12 -> subTitleTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          13 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          14 -> availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          15 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around Images.fromJson, which itself
          // only reads member names.
          16 -> images = Images.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole details object before Details.fromJson runs, and that
          // buffering is what lets Details rewind the reader for each matching type. The outer
          // nullable() turns a JSON null into a null Details.
          17 -> details = Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except formatId, location and details is forced with !!. A response that
      // omitted title, for instance, throws a NullPointerException here instead of producing a
      // partial model.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment(
        description = description!!,
        eventCategory = eventCategory!!,
        id = id!!,
        contentId = contentId!!,
        formatId = formatId,
        location = location,
        streamEnd = streamEnd!!,
        streamStart = streamStart!!,
        title = title!!,
        titlePress = titlePress!!,
        requiredPermission = requiredPermission!!,
        eventSubCategory = eventSubCategory!!,
        subTitleTags = subTitleTags!!,
        ageRating = ageRating!!,
        availableUntil = availableUntil!!,
        displayStreamStart = displayStreamStart!!,
        images = images!!,
        details = details
      )
    }

    /**
     * Writes the members in the order of RESPONSE_NAMES, each with the counterpart of the adapter
     * fromJson used. Like fromJson, it writes no object braces itself, so the caller must have
     * opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment
    ) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("formatId")
      // NullableStringAdapter writes JSON null when formatId is null, so the key is present in the
      // output either way; location below behaves the same.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formatId)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)

      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("titlePress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titlePress)

      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)

      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)

      writer.name("subTitleTags")
      // Writes the tags as a JSON array in list order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.subTitleTags)

      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)

      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)

      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)

      writer.name("images")
      // Images is required and goes through obj() alone. Details below is also wrapped in
      // nullable() and may be written as null.
      Images.obj().toJson(writer, customScalarAdapters, value.images)

      writer.name("details")
      // Uses the same wrapper chain as fromJson, and a null value.details is written as JSON null.
      Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  /**
   * Reads and writes the images object, whose six members each hold an optional image object.
   */
  object Images : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Images> {
    /**
     * Indices 0 to 5 drive the when branches in fromJson, following the same position rule as the
     * top-level list.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait", "artworkLandscape", "artworkSquare", "detailHero", "plainLandscape", "default")

    /**
     * Unlike the top-level adapter, nothing here is required. An image that is absent from the
     * JSON, or given as null, stays null in the model, so an empty object yields Images with six
     * nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Images {
      var artworkPortrait: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkPortrait? = null
      var artworkLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkLandscape? = null
      var artworkSquare: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkSquare? = null
      var detailHero: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.DetailHero? = null
      var plainLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.PlainLandscape? = null
      var default: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Default? = null
      // As in the top-level adapter, any selectName result outside 0 to 5 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each slot is wrapped in obj() for its braces and in nullable(), so "artworkPortrait":
          // null becomes a null reference.
          0 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> artworkSquare = ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> detailHero = DetailHero.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> plainLandscape = PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes every slot through unchanged, nulls included.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Images(
        artworkPortrait = artworkPortrait,
        artworkLandscape = artworkLandscape,
        artworkSquare = artworkSquare,
        detailHero = detailHero,
        plainLandscape = plainLandscape,
        default = default
      )
    }

    /**
     * Writes all six names in list order and emits JSON null for any empty slot. After a round
     * trip, keys that were absent on input therefore appear as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Images
    ) {
      // Each slot uses the same obj().nullable() chain as on the read side.
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)

      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)

      writer.name("artworkSquare")
      ArtworkSquare.obj().nullable().toJson(writer, customScalarAdapters, value.artworkSquare)

      writer.name("detailHero")
      DetailHero.obj().nullable().toJson(writer, customScalarAdapters, value.detailHero)

      writer.name("plainLandscape")
      PlainLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.plainLandscape)

      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
    }
  }

  /**
   * Reads and writes one image object holding a single optional url. The five adapters after it
   * repeat this pattern for the other members of Images.
   */
  object ArtworkPortrait : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkPortrait> {
    /**
     * A single name, so selectName can only return 0 here; anything else ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkPortrait {
      // url stays null both when the key is absent and when its value is JSON null, and the model
      // receives it as is.
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so an image object with "url": null still
          // parses.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkPortrait(
        url = url
      )
    }

    /**
     * Always writes the url key, as JSON null when the model holds none.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkPortrait
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url pattern as ArtworkPortrait, for the artworkLandscape member of Images.
   */
  object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkLandscape {
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkLandscape(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkLandscape
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url pattern as ArtworkPortrait, for the artworkSquare member of Images.
   */
  object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkSquare> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkSquare {
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkSquare(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.ArtworkSquare
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url pattern as ArtworkPortrait, for the detailHero member of Images.
   */
  object DetailHero : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.DetailHero> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.DetailHero {
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.DetailHero(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.DetailHero
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url pattern as ArtworkPortrait, for the plainLandscape member of Images.
   */
  object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.PlainLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.PlainLandscape {
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.PlainLandscape(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.PlainLandscape
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same single-url pattern as ArtworkPortrait, for the default member of Images.
   */
  object Default : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Default {
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Default(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Default
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes the polymorphic details object. __typename decides which of four
   * type-specific fragment adapters also parse the same object.
   */
  object Details : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Details> {
    /**
     * Only __typename is selected in the first pass. Every other member is left to the fragment
     * adapters, which read the object again after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Relies on a reader that can rewind. The obj(true) wrapper that LiveEventFragment puts around
     * details supplies one by buffering the object first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Details {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename must be a non-null string; StringAdapter does not accept JSON null here.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A details object without __typename cannot be matched to any type. Parsing therefore stops
      // here with an IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching fragment re-reads the object from the start
      var footballDetails: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails? = null
      // possibleTypes with a single name evaluates true only when __typename equals
      // "FootballDetails". A __typename of "ConcertDetails", for example, skips this block and
      // leaves footballDetails null.
      if (possibleTypes("FootballDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The reader may already be past __typename and other members, so it returns to the start
        // of the buffered object before the fragment adapter reads its own fields.
        reader.rewind()
        footballDetails = FootballDetailsImpl_ResponseAdapter.FootballDetails.fromJson(reader, customScalarAdapters)
      }

      // The same check, rewind and read sequence repeats for each remaining type. Each check
      // compares against its own single name, so for a given __typename at most one of the four
      // fragments is non-null.
      var americanFootballDetails: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails? = null
      if (possibleTypes("AmericanFootballDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        americanFootballDetails = AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.fromJson(reader, customScalarAdapters)
      }

      var motorsportDetails: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.MotorsportDetails? = null
      if (possibleTypes("MotorsportDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        motorsportDetails = MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.fromJson(reader, customScalarAdapters)
      }

      var concertDetails: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.ConcertDetails? = null
      if (possibleTypes("ConcertDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        concertDetails = ConcertDetailsImpl_ResponseAdapter.ConcertDetails.fromJson(reader, customScalarAdapters)
      }

      // The result always carries __typename. For any __typename outside the four names, all four
      // fragment fields are null.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Details(
        __typename = __typename,
        footballDetails = footballDetails,
        americanFootballDetails = americanFootballDetails,
        motorsportDetails = motorsportDetails,
        concertDetails = concertDetails
      )
    }

    /**
     * Writes __typename, then lets the populated fragment adapter write its members into the same
     * object. No name is written before those calls, so their output follows __typename directly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventFragment.Details
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // These null checks mirror the read side, where at most one fragment is set. If several were
      // set, each would be written in turn, in this order.
      if (value.footballDetails != null) {
        FootballDetailsImpl_ResponseAdapter.FootballDetails.toJson(writer, customScalarAdapters, value.footballDetails)
      }
      if (value.americanFootballDetails != null) {
        AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.toJson(writer, customScalarAdapters, value.americanFootballDetails)
      }
      if (value.motorsportDetails != null) {
        MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.toJson(writer, customScalarAdapters, value.motorsportDetails)
      }
      if (value.concertDetails != null) {
        ConcertDetailsImpl_ResponseAdapter.ConcertDetails.toJson(writer, customScalarAdapters, value.concertDetails)
      }
    }
  }
}
