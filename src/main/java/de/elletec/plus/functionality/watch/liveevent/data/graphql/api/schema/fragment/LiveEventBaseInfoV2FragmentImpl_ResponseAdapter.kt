package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import kotlinx.datetime.Instant

/**
 * Holds one response adapter per object in the LiveEventBaseInfoV2Fragment selection: the fragment
 * root, its Images holder, the six single-url image objects, Details and UrlData. Each object
 * reads and writes the keys of its own RESPONSE_NAMES list.
 */
object LiveEventBaseInfoV2FragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the fragment root. Twelve of its thirteen fields must be present in the JSON,
   * and only "details" may be missing.
   */
  object LiveEventBaseInfoV2Fragment : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed to
     * those positions. Reordering, inserting or removing a name means renumbering the branches.
     * For example, "title" is at position 2 and lands in _title.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id","contentId","title","description","ageRating","availableUntil","requiredPermission","eventCategory","eventSubCategory","subTitleTags","images","details","urlData")

    /**
     * Every field starts out null and is filled only when its key is read, so keys may arrive in
     * any order. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment {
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
      while(true) {
        // Any result other than 0..12 ends the loop, and the object is then built from whatever
        // was collected.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _contentId = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> _title = Adapters.a.fromJson(reader, customScalarAdapters)
          3 -> _description = Adapters.a.fromJson(reader, customScalarAdapters)
          4 -> _ageRating = Adapters.b.fromJson(reader, customScalarAdapters)
          5 -> _availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> _requiredPermission = Adapters.a.fromJson(reader, customScalarAdapters)
          7 -> _eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _eventSubCategory = Adapters.a.fromJson(reader, customScalarAdapters)
          9 -> _subTitleTags = Adapters.a(Adapters.a).fromJson(reader, customScalarAdapters)
          10 -> _images = Adapters.obj(Images, false).fromJson(reader,
              customScalarAdapters)
          11 -> _details = Adapters.b(Adapters.obj(Details, true)).fromJson(reader,
              customScalarAdapters)
          12 -> _urlData = Adapters.obj(UrlData, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` turns a missing required key into a NullPointerException, so the whole fragment
      // fails rather than coming back partly filled. details is passed without `!!`, so a response
      // without "details" still parses, with details = null.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment(id = _id!!, contentId = _contentId!!,
          title = _title!!, description = _description!!, ageRating = _ageRating!!,
          availableUntil = _availableUntil!!, requiredPermission = _requiredPermission!!,
          eventCategory = _eventCategory!!, eventSubCategory = _eventSubCategory!!,
          subTitleTags = _subTitleTags!!, images = _images!!, details = _details,
          urlData = _urlData!!)
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES. Each key name is emitted just before
     * its value, so every name/value pair must stay adjacent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment,
    ) {
      writer.Z0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.Z0("contentId")
      Adapters.a.toJson(writer, customScalarAdapters, value.contentId)
      writer.Z0("title")
      Adapters.a.toJson(writer, customScalarAdapters, value.title)
      writer.Z0("description")
      Adapters.a.toJson(writer, customScalarAdapters, value.description)
      writer.Z0("ageRating")
      Adapters.b.toJson(writer, customScalarAdapters, value.ageRating)
      writer.Z0("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
      writer.Z0("requiredPermission")
      Adapters.a.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.Z0("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.Z0("eventSubCategory")
      Adapters.a.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.Z0("subTitleTags")
      Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.subTitleTags)
      writer.Z0("images")
      Adapters.obj(Images, false).toJson(writer, customScalarAdapters, value.images)
      writer.Z0("details")
      // details may be null here, because fromJson accepts a missing "details".
      Adapters.b(Adapters.obj(Details, true)).toJson(writer, customScalarAdapters, value.details)
      writer.Z0("urlData")
      Adapters.obj(UrlData, false).toJson(writer, customScalarAdapters, value.urlData)
    }
  }

  /**
   * Reads and writes the image holder. Its six entries are all optional.
   */
  object Images : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images> {
    /**
     * The last JSON key is "default", but the property it fills is defaultImage. If either name
     * changes, both the read branch and the write call must be updated.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait","artworkLandscape","artworkSquare","detailHero","plainLandscape","default")

    /**
     * None of these fields goes through `!!`. An "images" object that has none of the six keys
     * still yields an Images with every entry null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images {
      var _artworkPortrait: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait? = null
      var _artworkLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape? = null
      var _artworkSquare: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare? = null
      var _detailHero: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero? = null
      var _plainLandscape: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape? = null
      var _defaultImage: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _artworkPortrait = Adapters.b(Adapters.obj(ArtworkPortrait, false)).fromJson(reader,
              customScalarAdapters)
          1 -> _artworkLandscape = Adapters.b(Adapters.obj(ArtworkLandscape, false)).fromJson(reader,
              customScalarAdapters)
          2 -> _artworkSquare = Adapters.b(Adapters.obj(ArtworkSquare, false)).fromJson(reader,
              customScalarAdapters)
          3 -> _detailHero = Adapters.b(Adapters.obj(DetailHero, false)).fromJson(reader,
              customScalarAdapters)
          4 -> _plainLandscape = Adapters.b(Adapters.obj(PlainLandscape, false)).fromJson(reader,
              customScalarAdapters)
          5 -> _defaultImage = Adapters.b(Adapters.obj(Default, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The "default" key becomes defaultImage here.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images(artworkPortrait = _artworkPortrait,
          artworkLandscape = _artworkLandscape, artworkSquare = _artworkSquare, detailHero =
          _detailHero, plainLandscape = _plainLandscape, defaultImage = _defaultImage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Images,
    ) {
      writer.Z0("artworkPortrait")
      Adapters.b(Adapters.obj(ArtworkPortrait, false)).toJson(writer, customScalarAdapters,
          value.artworkPortrait)
      writer.Z0("artworkLandscape")
      Adapters.b(Adapters.obj(ArtworkLandscape, false)).toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.Z0("artworkSquare")
      Adapters.b(Adapters.obj(ArtworkSquare, false)).toJson(writer, customScalarAdapters,
          value.artworkSquare)
      writer.Z0("detailHero")
      Adapters.b(Adapters.obj(DetailHero, false)).toJson(writer, customScalarAdapters,
          value.detailHero)
      writer.Z0("plainLandscape")
      Adapters.b(Adapters.obj(PlainLandscape, false)).toJson(writer, customScalarAdapters,
          value.plainLandscape)
      // This writes the JSON key "default" from value.defaultImage, which mirrors the mapping in
      // fromJson.
      writer.Z0("default")
      Adapters.b(Adapters.obj(Default, false)).toJson(writer, customScalarAdapters,
          value.defaultImage)
    }
  }

  /**
   * This adapter and the five that follow are identical apart from their target type. Each reads
   * only "url", and a missing url leaves it null instead of failing.
   */
  object ArtworkPortrait : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is not checked, so an image object with no "url" key is accepted.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait(url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkPortrait,
    ) {
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkLandscape {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.ArtworkSquare {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object DetailHero : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.DetailHero {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.PlainLandscape {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Default : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Default {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = Adapters.i.fromJson(reader, customScalarAdapters)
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
      writer.Z0("url")
      Adapters.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the "details" object as a polymorphic value. __typename decides which sport- or
   * event-specific fragments also get parsed out of the same JSON object.
   */
  object Details : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details> {
    /**
     * Only __typename is read in the first pass. The fragment adapters read the other keys after
     * the reader is rewound.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A "details" object without __typename throws IllegalStateException with this message,
      // because no fragment could be chosen without it.
      checkNotNull(__typename) { "__typename was not found" }
      // Each matching fragment rewinds the reader and parses the object again from the start.
      var footballDetails: FootballDetails? = null
      // The four checks are independent rather than an if/else chain. More than one fragment may
      // therefore be filled for one object, and any that do not match stay null.
      if(BooleanExpressions.b(BooleanExpressions.e("FootballDetails"),
          customScalarAdapters.e().c(), __typename,
          customScalarAdapters.e(), null)) {
        reader.w()
        footballDetails = FootballDetailsImpl_ResponseAdapter.FootballDetails.fromJson(reader,
            customScalarAdapters)}
      var americanFootballDetails: AmericanFootballDetails? = null
      if(BooleanExpressions.b(BooleanExpressions.e("AmericanFootballDetails"),
          customScalarAdapters.e().c(), __typename,
          customScalarAdapters.e(), null)) {
        reader.w()
        americanFootballDetails =
            AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.fromJson(reader,
            customScalarAdapters)}
      var motorsportDetails: MotorsportDetails? = null
      if(BooleanExpressions.b(BooleanExpressions.e("MotorsportDetails"),
          customScalarAdapters.e().c(), __typename,
          customScalarAdapters.e(), null)) {
        reader.w()
        motorsportDetails = MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.fromJson(reader,
            customScalarAdapters)}
      var concertDetails: ConcertDetails? = null
      if(BooleanExpressions.b(BooleanExpressions.e("ConcertDetails"),
          customScalarAdapters.e().c(), __typename,
          customScalarAdapters.e(), null)) {
        reader.w()
        concertDetails = ConcertDetailsImpl_ResponseAdapter.ConcertDetails.fromJson(reader,
            customScalarAdapters)}
      // Each fragment field is null unless its check passed. typename is always set, because of
      // the checkNotNull above.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details(typename = __typename, footballDetails =
          footballDetails, americanFootballDetails = americanFootballDetails, motorsportDetails =
          motorsportDetails, concertDetails = concertDetails)
    }

    /**
     * Writes __typename first. It then writes the fields of each non-null fragment into the same
     * JSON object, without adding a nested key, which mirrors how fromJson read them all from one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.Details,
    ) {
      writer.Z0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.typename)
      // A fragment that was not matched on read is null and contributes no keys.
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
   * Reads and writes the url data object. watchPath is its only key and it is required.
   */
  object UrlData : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData> {
    private val RESPONSE_NAMES: List<String> = listOf("watchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData {
      var _watchPath: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _watchPath = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A "urlData" object without "watchPath" fails here with a NullPointerException. Because
      // urlData is itself required on the root, the whole fragment fails with it.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData(watchPath = _watchPath!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventBaseInfoV2Fragment.UrlData,
    ) {
      writer.Z0("watchPath")
      Adapters.a.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }
}
