/*
 * Converts the live-event base-info fragment between Apollo JSON readers and writers and its
 * Kotlin model, using one singleton adapter for each object in the response. Each fromJson calls
 * selectName in a loop against its RESPONSE_NAMES list. It sends each matched key to the scalar or
 * nested adapter for that field and builds the model once the object's keys run out. Each toJson
 * writes the same keys back in list order. The top-level adapter hands images, details and urlData
 * to the nested Images, Details and UrlData objects, and Images hands each of its six slots to a
 * one-field image adapter. Details is the only one read through a buffered object adapter, because
 * it re-reads its object once for each matching fragment, and no adapter keeps state beyond its
 * constant key list.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import kotlinx.datetime.Instant
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds only nested adapter objects and no members of its own, so callers reach each adapter by
 * qualified name, for example LiveEventBaseInfoV2FragmentImpl_ResponseAdapter.Images.
 */
object LiveEventBaseInfoV2FragmentImpl_ResponseAdapter {
  /**
   * Neither method opens or closes an object: fromJson expects the reader already inside the
   * fragment's object, and toJson expects the writer's object already begun, so the caller owns
   * the braces.
   */
  object LiveEventBaseInfoV2Fragment : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment> {
    /**
     * A name's position in this list is its branch number in fromJson's when, so list and branches
     * must change together. For example, "ageRating" sits at index 4 and so is read with
     * IntAdapter, and inserting a name before it would shift every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id","contentId","title","description","ageRating","availableUntil","requiredPermission","eventCategory","eventSubCategory","subTitleTags","images","details","urlData")

    /**
     * Values go into local variables first and the model is built only after the loop, because the
     * keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment {
      // Every variable starts null so that the return statement can tell which keys never arrived;
      // the !! checks there depend on this.
      var _id: String? = null
      var _contentId: String? = null
      var _title: String? = null
      var _description: String? = null
      var _ageRating: Int? = null
      var _availableUntil: Instant? = null
      var _requiredPermission: String? = null
      var _eventCategory: EventCategory? = null
      var _eventSubCategory: String? = null
      var _subTitleTags: List<String>? = null
      var _images: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images? = null
      var _details: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details? = null
      var _urlData: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData? = null
      // With Apollo's readers, selectName returns the index of the next key found in
      // RESPONSE_NAMES and skips keys not in the list. It returns -1 at the end of the object,
      // which reaches the else branch and ends the loop. If a key is repeated, it is read again
      // and the later value wins.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          // availableUntil arrives as an ISO-8601 string that KotlinxInstantAdapter parses into
          // kotlinx.datetime.Instant; a malformed timestamp throws and aborts the whole fragment.
          5 -> _availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> _requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() over the non-null StringAdapter turns an empty array into an empty list, which
          // passes the later !! check, while a null element is rejected inside StringAdapter.
          9 -> _subTitleTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // obj(false) consumes the braces around Images.fromJson without buffering, since Images
          // never rewinds.
          10 -> _images = Images.obj(false).fromJson(reader,
              customScalarAdapters)
          // details is the only nullable object field: nullable() maps a JSON null to null.
          // obj(true) buffers the object in memory so that Details.fromJson can rewind and read it
          // again for each fragment.
          11 -> _details = Details.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Without nullable(), a JSON null for urlData is rejected when the object adapter tries
          // to begin an object, instead of being turned into null.
          12 -> _urlData = UrlData.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field except details is required. A key missing from the response leaves its
      // variable null, and the !! then throws NullPointerException, so no partly filled fragment
      // is ever returned.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment(id = _id!!, contentId = _contentId!!,
          title = _title!!, description = _description!!, ageRating = _ageRating!!,
          availableUntil = _availableUntil!!, requiredPermission = _requiredPermission!!,
          eventCategory = _eventCategory!!, eventSubCategory = _eventSubCategory!!,
          subTitleTags = _subTitleTags!!, images = _images!!, details = _details,
          urlData = _urlData!!)
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order, each name followed by its value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.name("subTitleTags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.subTitleTags)
      writer.name("images")
      Images.obj(false).toJson(writer, customScalarAdapters, value.images)
      writer.name("details")
      // A null details is written as an explicit JSON null rather than left out, so the details
      // key is present in every output.
      Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
      writer.name("urlData")
      UrlData.obj(false).toJson(writer, customScalarAdapters, value.urlData)
    }
  }

  /**
   * All six image slots are optional, so an object holding some slots or none still builds an
   * Images with the missing slots null.
   */
  object Images : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images> {
    /**
     * The key "default" is read into _defaultImage and passed to the constructor's default
     * parameter; index 5 here must stay paired with branch 5 below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait","artworkLandscape","artworkSquare","detailHero","plainLandscape","default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images {
      var _artworkPortrait: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait? = null
      var _artworkLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape? = null
      var _artworkSquare: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare? = null
      var _detailHero: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero? = null
      var _plainLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape? = null
      var _defaultImage: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each slot wraps obj(false) in nullable(), so a JSON null slot stays null and an object
          // is handed to that slot's one-field adapter.
          0 -> _artworkPortrait = ArtworkPortrait.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _artworkLandscape = ArtworkLandscape.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _artworkSquare = ArtworkSquare.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _detailHero = DetailHero.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _plainLandscape = PlainLandscape.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _defaultImage = Default.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike the fragment adapter, this return has no !! checks: an absent key just leaves its
      // slot null.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images(artworkPortrait = _artworkPortrait,
          artworkLandscape = _artworkLandscape, artworkSquare = _artworkSquare, detailHero =
          _detailHero, plainLandscape = _plainLandscape, default = _defaultImage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images,
    ) {
      // Null slots are written as explicit JSON nulls, so all six keys appear in the output even
      // when the input had fewer.
      writer.name("artworkPortrait")
      ArtworkPortrait.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
      writer.name("artworkLandscape")
      ArtworkLandscape.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.name("artworkSquare")
      ArtworkSquare.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.artworkSquare)
      writer.name("detailHero")
      DetailHero.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.detailHero)
      writer.name("plainLandscape")
      PlainLandscape.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.plainLandscape)
      writer.name("default")
      Default.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.default)
    }
  }

  /**
   * Reads and writes a single image slot with one nullable url. ArtworkLandscape, ArtworkSquare,
   * DetailHero, PlainLandscape and Default below follow the same steps and differ only in the
   * model type they build.
   */
  object ArtworkPortrait : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null url, and an absent "url" key also leaves
          // _url null, so an empty object {} builds a slot with url = null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait,
    ) {
      writer.name("url")
      // A null url is written as "url": null, so reading {} and writing it back gives {"url":
      // null}.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object DetailHero : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Filled from the "default" key of Images, the only slot whose JSON name differs from the Kotlin
   * variable that holds it.
   */
  object Default : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Keeps the object's concrete __typename together with up to four fragment views of the same
   * object, each filled only when its fragment applies to that type.
   */
  object Details : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details {
      // The first pass looks for __typename alone. selectName skips every other key, so the loop
      // reads to the end of the object wherever __typename appears in it.
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so checkNotNull throws IllegalStateException
      // with this message.
      checkNotNull(__typename) { "__typename was not found" }
      // Each matching fragment rewinds the reader and parses the object again from the start.
      var footballDetails: FootballDetails? = null
      // evaluate returns true when __typename is among the listed possible types. For example,
      // with __typename "ConcertDetails" only the last check passes, so concertDetails is filled
      // and the other three stay null. A type that matches none of the four still returns a
      // Details with all four fields null.
      if(possibleTypes("FootballDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind returns the reader to the start of the object. This works because the fragment
        // adapter reads details through obj(true), which buffers the object.
        reader.rewind()
        footballDetails = FootballDetailsImpl_ResponseAdapter.FootballDetails.fromJson(reader,
            customScalarAdapters)}
      var americanFootballDetails: AmericanFootballDetails? = null
      if(possibleTypes("AmericanFootballDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        americanFootballDetails =
            AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.fromJson(reader,
            customScalarAdapters)}
      var motorsportDetails: MotorsportDetails? = null
      if(possibleTypes("MotorsportDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        motorsportDetails = MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.fromJson(reader,
            customScalarAdapters)}
      var concertDetails: ConcertDetails? = null
      if(possibleTypes("ConcertDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        concertDetails = ConcertDetailsImpl_ResponseAdapter.ConcertDetails.fromJson(reader,
            customScalarAdapters)}
      // After checkNotNull, __typename is known to be non-null, so it is passed without !!.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details(__typename = __typename, footballDetails =
          footballDetails, americanFootballDetails = americanFootballDetails, motorsportDetails =
          motorsportDetails, concertDetails = concertDetails)
    }

    /**
     * Writes __typename, then lets each non-null fragment adapter write its own fields straight
     * into the same object, so the output merges the fields of every present fragment. The braces
     * around it come from the caller's obj(true) wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Absent fragments are left out entirely instead of being written as null, unlike the
      // nullable fields in the other adapters.
      if(value.footballDetails != null) {
        FootballDetailsImpl_ResponseAdapter.FootballDetails.toJson(writer, customScalarAdapters,
            value.footballDetails)
      }
      if(value.americanFootballDetails != null) {
        AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.toJson(writer,
            customScalarAdapters, value.americanFootballDetails)
      }
      if(value.motorsportDetails != null) {
        MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.toJson(writer, customScalarAdapters,
            value.motorsportDetails)
      }
      if(value.concertDetails != null) {
        ConcertDetailsImpl_ResponseAdapter.ConcertDetails.toJson(writer, customScalarAdapters,
            value.concertDetails)
      }
    }
  }

  /**
   * Holds the single required watchPath string.
   */
  object UrlData : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData> {
    private val RESPONSE_NAMES: List<String> = listOf("watchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData {
      var _watchPath: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing watchPath leaves _watchPath null and the !! throws. Because urlData is not
      // wrapped in nullable(), this fails the whole fragment parse, not just this field.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData(watchPath = _watchPath!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData,
    ) {
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }
}
