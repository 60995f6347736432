/*
 * Converts the JSON response of the music discover page query into typed Kotlin objects and writes
 * those objects back to JSON, with one adapter object per response shape. Parsing starts at Data,
 * which passes the musicPage object to MusicPage. From there it descends through
 * PaginatedTeaserRows and PaginationInfo into each Row and its Content list. Content and Element
 * first read only __typename, then rewind the buffered object so that each inline-fragment adapter
 * whose type matches can re-read it; for this reason those objects are always read through
 * obj(true). The On* and image adapters rewind again and hand the body to shared fragment
 * adapters. Writing mirrors reading: each toJson emits its keys in a fixed order, while fromJson
 * matches keys by name in any order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnClientType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPagePurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserInformationLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowSubType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTrackingRri
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DisplayOnClientType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicPagePurpose_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicTeaserInformationLayout_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicTeaserRowLayout_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicTeaserRowSubType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicTeaserRowType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicTrackingRri_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.StaticTeaserVariant_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicDiscoverPageQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.ImagesImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbumImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtistImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylistImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadioImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrackImpl_ResponseAdapter

/**
 * Holds one Adapter per object shape in the query result. The nested objects refer to each other
 * by name, so renaming or removing one breaks whichever parent adapter wraps it with obj().
 */
public object GetMusicDiscoverPageQuery_ResponseAdapter {
  /**
   * Top-level adapter for the result. Its only key is musicPage, which it reads and writes as a
   * nullable nested object.
   */
  public object Data : Adapter<GetMusicDiscoverPageQuery.Data> {
    /**
     * The position of each name in this list is the number the when branch below matches on. To
     * add a field, append its name and add a branch with the same index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("musicPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMusicDiscoverPageQuery.Data {
      // Stays null if the response has no musicPage key. The result then carries musicPage = null,
      // and no error is raised.
      var _musicPage: GetMusicDiscoverPageQuery.MusicPage? = null

      // selectName matches the next key against RESPONSE_NAMES, and any result other than a listed
      // index ends the loop. Keys may therefore arrive in any order, and a repeated key overwrites
      // the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around MusicPage.fromJson. nullable()
          // turns a JSON null into a Kotlin null instead of calling into MusicPage.
          0 -> _musicPage = MusicPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.Data(
        musicPage = _musicPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Data
    ) {
      // The key is written even when the value is null, so serialised Data always contains a
      // musicPage entry.
      writer.name("musicPage")
      MusicPage.obj().nullable().toJson(writer, customScalarAdapters, value.musicPage)
    }
  }

  /**
   * Reads the page header and its paginated teaser rows. id, title, paginatedTeaserRows and the
   * boolean logo flag must all be present; tracking and purpose may be missing or null.
   */
  public object MusicPage : Adapter<GetMusicDiscoverPageQuery.MusicPage> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "paginatedTeaserRows",
        "tracking", "purpose", "showDeezerLogo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.MusicPage {
      // Every field starts as null so that the checks at the end can tell a missing required key
      // from one that was read.
      var _id: String? = null
      var _title: String? = null
      var _paginatedTeaserRows: GetMusicDiscoverPageQuery.PaginatedTeaserRows? = null
      var _tracking: GetMusicDiscoverPageQuery.Tracking3? = null
      var _purpose: MusicPagePurpose? = null
      var _showDeezerLogo: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // paginatedTeaserRows has no nullable() wrapper, so a JSON null here is not turned into
          // null the way a null tracking value is.
          2 -> _paginatedTeaserRows = PaginatedTeaserRows.obj().fromJson(reader, customScalarAdapters)
          // Page-level tracking uses Tracking3, the only tracking shape here that also carries
          // customRRI.
          3 -> _tracking = Tracking3.obj().nullable().fromJson(reader, customScalarAdapters)
          // purpose is an enum read through its own adapter; nullable() lets a JSON null pass
          // through as null.
          4 -> _purpose = MusicPagePurpose_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _showDeezerLogo = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns an absent required key into a NullPointerException. For example, a page
      // object with id, title and paginatedTeaserRows but no logo flag fails here instead of
      // producing a half-filled MusicPage.
      return GetMusicDiscoverPageQuery.MusicPage(
        id = _id!!,
        title = _title!!,
        paginatedTeaserRows = _paginatedTeaserRows!!,
        tracking = _tracking,
        purpose = _purpose,
        showDeezerLogo = _showDeezerLogo!!
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order, handing each nested value to the same adapter
     * that reads it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.MusicPage
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("paginatedTeaserRows")
      PaginatedTeaserRows.obj().toJson(writer, customScalarAdapters, value.paginatedTeaserRows)

      writer.name("tracking")
      Tracking3.obj().nullable().toJson(writer,
          customScalarAdapters, value.tracking)

      writer.name("purpose")
      MusicPagePurpose_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.purpose)

      writer.name("showDeezerLogo")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showDeezerLogo)
    }
  }

  /**
   * Pairs paging metadata with the list of teaser rows. Both fields are optional, so an object
   * with neither key yields PaginatedTeaserRows(null, null).
   */
  public object PaginatedTeaserRows : Adapter<GetMusicDiscoverPageQuery.PaginatedTeaserRows> {
    private val RESPONSE_NAMES: List<String> = listOf("paginationInfo", "rows")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.PaginatedTeaserRows {
      var _paginationInfo: GetMusicDiscoverPageQuery.PaginationInfo? = null
      var _rows: List<GetMusicDiscoverPageQuery.Row?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _paginationInfo = PaginationInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Two levels of nullability apply: the whole rows value may be null, and each entry
          // inside it may be null. For example, [null, {...}] gives a two-element list whose first
          // element is null. Rows use plain obj() because Row never rewinds the reader.
          1 -> _rows = Row.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.PaginatedTeaserRows(
        paginationInfo = _paginationInfo,
        rows = _rows
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.PaginatedTeaserRows
    ) {
      writer.name("paginationInfo")
      PaginationInfo.obj().nullable().toJson(writer, customScalarAdapters, value.paginationInfo)

      writer.name("rows")
      // The same nullable().list().nullable() chain writes null for an absent list and null for
      // each absent row, matching what fromJson accepts.
      Row.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.rows)
    }
  }

  /**
   * Reads the paging numbers. limit, both has-page flags, offset and total are required, while
   * nextOffset and previousOffset may be null.
   */
  public object PaginationInfo : Adapter<GetMusicDiscoverPageQuery.PaginationInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("limit", "hasNextPage", "hasPreviousPage",
        "nextOffset", "previousOffset", "offset", "total")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.PaginationInfo {
      var _limit: Int? = null
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _nextOffset: Int? = null
      var _previousOffset: Int? = null
      var _offset: Int? = null
      var _total: Int? = null

      while (true) {
        // Refers to its own list through the object name; this is the same list a bare
        // RESPONSE_NAMES would resolve to here.
        when (reader.selectName(PaginationInfo.RESPONSE_NAMES)) {
          0 -> _limit = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null, unlike the IntAdapter used for limit, offset
          // and total.
          3 -> _nextOffset = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _previousOffset = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For
      // {"limit":10,"hasNextPage":true,"hasPreviousPage":false,"nextOffset":10,"previousOffset":null,"offset":0,"total":42}
      // this yields PaginationInfo(10, true, false, 10, null, 0, 42). Dropping the total key from
      // that input makes total's !! throw.
      return GetMusicDiscoverPageQuery.PaginationInfo(
        limit = _limit!!,
        hasNextPage = _hasNextPage!!,
        hasPreviousPage = _hasPreviousPage!!,
        nextOffset = _nextOffset,
        previousOffset = _previousOffset,
        offset = _offset!!,
        total = _total!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.PaginationInfo
    ) {
      writer.name("limit")
      IntAdapter.toJson(writer, customScalarAdapters, value.limit)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.name("nextOffset")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextOffset)

      writer.name("previousOffset")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.previousOffset)

      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)

      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }

  /**
   * Reads one teaser row. Only id and displayOnClient are required; the title, the three enums,
   * the show-more target and the content list may each be null or absent.
   */
  public object Row : Adapter<GetMusicDiscoverPageQuery.Row> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "subType", "layout",
        "displayOnClient", "showMoreTarget", "content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Row {
      var _id: String? = null
      var _title: String? = null
      var _type: MusicTeaserRowType? = null
      var _subType: MusicTeaserRowSubType? = null
      var _layout: MusicTeaserRowLayout? = null
      var _displayOnClient: List<DisplayOnClientType?>? = null
      var _showMoreTarget: String? = null
      // Left null when the content key is absent. That is accepted, since content is not checked
      // with !! below.
      var _content: List<GetMusicDiscoverPageQuery.Content?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = MusicTeaserRowType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _subType = MusicTeaserRowSubType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _layout = MusicTeaserRowLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The list has no outer nullable(), so a null displayOnClient cannot be stored; the
          // entries inside it may still be null.
          5 -> _displayOnClient = DisplayOnClientType_ResponseAdapter.nullable().list().fromJson(reader, customScalarAdapters)
          6 -> _showMoreTarget = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Content entries are read with obj(true), which buffers each object. Content.fromJson
          // needs that buffered reader because it rewinds after reading __typename.
          7 -> _content = Content.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A row missing id or displayOnClient throws here. Every other field is passed through as
      // read.
      return GetMusicDiscoverPageQuery.Row(
        id = _id!!,
        title = _title,
        type = _type,
        subType = _subType,
        layout = _layout,
        displayOnClient = _displayOnClient!!,
        showMoreTarget = _showMoreTarget,
        content = _content
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Row
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      MusicTeaserRowType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("subType")
      MusicTeaserRowSubType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.subType)

      writer.name("layout")
      MusicTeaserRowLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)

      writer.name("displayOnClient")
      DisplayOnClientType_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters,
          value.displayOnClient)

      writer.name("showMoreTarget")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.showMoreTarget)

      writer.name("content")
      Content.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Decodes one entry of a row's content, whose concrete teaser kind is known only from
   * __typename. The result keeps the type name plus one field per teaser kind, and a field is set
   * only when its type matches.
   */
  public object Content : Adapter<GetMusicDiscoverPageQuery.Content> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Content {
      // The first pass matches only __typename; the teaser-specific fields are left for the
      // fragment adapters.
      var __typename: String? = null
      // For these single-name type checks, at most one of the three is set below, and all three
      // stay null for an unrecognised type name.
      var _onMusicTeaserEditorial: GetMusicDiscoverPageQuery.OnMusicTeaserEditorial? = null
      var _onMusicTeaserStatic: GetMusicDiscoverPageQuery.OnMusicTeaserStatic? = null
      var _onMusicTeaserInformation: GetMusicDiscoverPageQuery.OnMusicTeaserInformation? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No fragment can be chosen without a type name, so an entry lacking __typename fails with
      // IllegalStateException rather than producing a Content with every teaser field null.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each matching inline fragment re-reads the buffered object from its start
      if (possibleTypes("MusicTeaserEditorial").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass left the reader past __typename, so the fragment adapter's own selectName
        // loop must start from the first key again.
        reader.rewind()
        _onMusicTeaserEditorial = OnMusicTeaserEditorial.fromJson(reader, customScalarAdapters)
      }
      // These are separate if statements, not else branches, so every teaser kind that
      // possibleTypes accepts is filled. With the single type names used here, a given __typename
      // matches at most one of them.
      if (possibleTypes("MusicTeaserStatic").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicTeaserStatic = OnMusicTeaserStatic.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicTeaserInformation").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicTeaserInformation = OnMusicTeaserInformation.fromJson(reader, customScalarAdapters)
      }

      // For example, __typename "MusicTeaserStatic" gives Content(__typename, null,
      // OnMusicTeaserStatic(...), null). A type name outside the three gives all three teaser
      // fields null but still keeps the name.
      return GetMusicDiscoverPageQuery.Content(
        __typename = __typename,
        onMusicTeaserEditorial = _onMusicTeaserEditorial,
        onMusicTeaserStatic = _onMusicTeaserStatic,
        onMusicTeaserInformation = _onMusicTeaserInformation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Content
    ) {
      // Writes the type name first. Each non-null fragment then writes its fields directly into
      // the same JSON object, without a nested object of its own, which is the flat shape fromJson
      // reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onMusicTeaserEditorial?.let { OnMusicTeaserEditorial.toJson(writer, customScalarAdapters, it) }
      value.onMusicTeaserStatic?.let { OnMusicTeaserStatic.toJson(writer, customScalarAdapters, it) }
      value.onMusicTeaserInformation?.let { OnMusicTeaserInformation.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the editorial teaser's fields from the buffered content object. Every field is optional
   * and stays null when its key is absent.
   */
  public object OnMusicTeaserEditorial : Adapter<GetMusicDiscoverPageQuery.OnMusicTeaserEditorial> {
    private val RESPONSE_NAMES: List<String> = listOf("headline", "subTitleOne", "subTitleTwo",
        "element", "tracking")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicTeaserEditorial {
      var _headline: String? = null
      var _subTitleOne: String? = null
      var _subTitleTwo: String? = null
      var _element: GetMusicDiscoverPageQuery.Element? = null
      var _tracking: GetMusicDiscoverPageQuery.Tracking? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subTitleOne = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subTitleTwo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // element is itself polymorphic, so it is buffered with obj(true) for Element to rewind,
          // just as Content entries are.
          3 -> _element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _tracking = Tracking.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.OnMusicTeaserEditorial(
        headline = _headline,
        subTitleOne = _subTitleOne,
        subTitleTwo = _subTitleTwo,
        element = _element,
        tracking = _tracking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicTeaserEditorial
    ) {
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

      writer.name("subTitleOne")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitleOne)

      writer.name("subTitleTwo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitleTwo)

      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.element)

      writer.name("tracking")
      Tracking.obj().nullable().toJson(writer, customScalarAdapters,
          value.tracking)
    }
  }

  /**
   * Resolves the media item inside an editorial teaser (album, artist, playlist, radio or track)
   * from __typename, using the same two-pass scheme as Content.
   */
  public object Element : Adapter<GetMusicDiscoverPageQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Element {
      // Only the type name is read in the first pass; the five media fields stay null unless their
      // type check below passes.
      var __typename: String? = null
      var _onMusicAlbum: GetMusicDiscoverPageQuery.OnMusicAlbum? = null
      var _onMusicArtist: GetMusicDiscoverPageQuery.OnMusicArtist? = null
      var _onMusicPlaylist: GetMusicDiscoverPageQuery.OnMusicPlaylist? = null
      var _onMusicRadio: GetMusicDiscoverPageQuery.OnMusicRadio? = null
      var _onMusicTrack: GetMusicDiscoverPageQuery.OnMusicTrack? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename throws here before any fragment adapter runs. This is also why the
      // __typename!! in the On* adapters below cannot fail when they are called through Element.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each matching inline fragment re-reads the buffered object from its start
      if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding inside each branch, rather than once before the checks, keeps every branch
        // correct even if more than one type check passes.
        reader.rewind()
        _onMusicAlbum = OnMusicAlbum.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicArtist = OnMusicArtist.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicPlaylist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicRadio").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicRadio = OnMusicRadio.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicTrack").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMusicTrack = OnMusicTrack.fromJson(reader, customScalarAdapters)
      }

      // For these single-name type checks, at most one of the five media fields is non-null, so
      // callers must test each one for null.
      return GetMusicDiscoverPageQuery.Element(
        __typename = __typename,
        onMusicAlbum = _onMusicAlbum,
        onMusicArtist = _onMusicArtist,
        onMusicPlaylist = _onMusicPlaylist,
        onMusicRadio = _onMusicRadio,
        onMusicTrack = _onMusicTrack
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Element
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only the media kind that was set is written, after the type name, into the same flat
      // object.
      value.onMusicAlbum?.let { OnMusicAlbum.toJson(writer, customScalarAdapters, it) }
      value.onMusicArtist?.let { OnMusicArtist.toJson(writer, customScalarAdapters, it) }
      value.onMusicPlaylist?.let { OnMusicPlaylist.toJson(writer, customScalarAdapters, it) }
      value.onMusicRadio?.let { OnMusicRadio.toJson(writer, customScalarAdapters, it) }
      value.onMusicTrack?.let { OnMusicTrack.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads an album element in two passes over the buffered element object: first its __typename,
   * then, after a rewind, the album fields through the shared MusicAlbum fragment adapter.
   */
  public object OnMusicAlbum : Adapter<GetMusicDiscoverPageQuery.OnMusicAlbum> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicAlbum {
      var __typename: String? = null
      var _musicAlbum: MusicAlbum? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment adapter must start at the first key, because the album's fields may come
      // before or after __typename in the object.
      reader.rewind()
      _musicAlbum = MusicAlbumImpl_ResponseAdapter.MusicAlbum.fromJson(reader, customScalarAdapters)
      // When reached through Element, __typename!! cannot fail, since Element already rejected
      // objects without the name. A direct call on such an object throws NullPointerException
      // here.
      return GetMusicDiscoverPageQuery.OnMusicAlbum(
        __typename!!, _musicAlbum)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicAlbum
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the object that already holds __typename, so
      // no nested object appears in the output.
      MusicAlbumImpl_ResponseAdapter.MusicAlbum.toJson(writer, customScalarAdapters,
          value.musicAlbum)
    }
  }

  /**
   * Same two-pass read as the album case, with the artist fragment adapter reading the body.
   */
  public object OnMusicArtist : Adapter<GetMusicDiscoverPageQuery.OnMusicArtist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicArtist {
      var __typename: String? = null
      var _musicArtist: MusicArtist? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      _musicArtist = MusicArtistImpl_ResponseAdapter.MusicArtist.fromJson(reader,
          customScalarAdapters)
      return GetMusicDiscoverPageQuery.OnMusicArtist(
        __typename!!, _musicArtist)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicArtist
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MusicArtistImpl_ResponseAdapter.MusicArtist.toJson(writer, customScalarAdapters,
          value.musicArtist)
    }
  }

  /**
   * Playlist counterpart of the album adapter: it reads the type name, rewinds, and then uses the
   * shared playlist fragment.
   */
  public object OnMusicPlaylist : Adapter<GetMusicDiscoverPageQuery.OnMusicPlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicPlaylist {
      var __typename: String? = null
      var _musicPlaylist: MusicPlaylist? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      _musicPlaylist = MusicPlaylistImpl_ResponseAdapter.MusicPlaylist.fromJson(reader,
          customScalarAdapters)
      return GetMusicDiscoverPageQuery.OnMusicPlaylist(
        __typename!!, _musicPlaylist)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicPlaylist
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MusicPlaylistImpl_ResponseAdapter.MusicPlaylist.toJson(writer, customScalarAdapters,
          value.musicPlaylist)
    }
  }

  /**
   * Radio counterpart: after the rewind, the whole element object is handed to the radio fragment
   * adapter.
   */
  public object OnMusicRadio : Adapter<GetMusicDiscoverPageQuery.OnMusicRadio> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicRadio {
      var __typename: String? = null
      var _musicRadio: MusicRadio? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      _musicRadio = MusicRadioImpl_ResponseAdapter.MusicRadio.fromJson(reader, customScalarAdapters)
      return GetMusicDiscoverPageQuery.OnMusicRadio(
        __typename!!, _musicRadio)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicRadio
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MusicRadioImpl_ResponseAdapter.MusicRadio.toJson(writer, customScalarAdapters,
          value.musicRadio)
    }
  }

  /**
   * Track counterpart: the track fragment adapter re-reads the element object from its first key.
   */
  public object OnMusicTrack : Adapter<GetMusicDiscoverPageQuery.OnMusicTrack> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicTrack {
      var __typename: String? = null
      var _musicTrack: MusicTrack? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      _musicTrack = MusicTrackImpl_ResponseAdapter.MusicTrack.fromJson(reader, customScalarAdapters)
      return GetMusicDiscoverPageQuery.OnMusicTrack(
        __typename!!, _musicTrack)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicTrack
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MusicTrackImpl_ResponseAdapter.MusicTrack.toJson(writer, customScalarAdapters,
          value.musicTrack)
    }
  }

  /**
   * Wraps one entry of a static teaser's images list, pairing its type name with the shared Images
   * fragment. Because it rewinds, the list that holds it must read entries through obj(true).
   */
  public object Image : Adapter<GetMusicDiscoverPageQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Image {
      var __typename: String? = null
      var images: Images? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The rewind lets the Images fragment adapter see __typename and the image fields together,
      // starting from the object's first key.
      reader.rewind()
      images = ImagesImpl_ResponseAdapter.Images.fromJson(reader, customScalarAdapters)
      return GetMusicDiscoverPageQuery.Image(
        __typename!!, images)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Images fragment writes its fields into the current object beside __typename.
      ImagesImpl_ResponseAdapter.Images.toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Same shape as Image but builds a distinct result type, used for the information teaser's
   * imagesSmall list.
   */
  public object ImagesSmall : Adapter<GetMusicDiscoverPageQuery.ImagesSmall> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.ImagesSmall {
      var __typename: String? = null
      var images: Images? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      images = ImagesImpl_ResponseAdapter.Images.fromJson(reader, customScalarAdapters)
      return GetMusicDiscoverPageQuery.ImagesSmall(
        __typename!!, images)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.ImagesSmall
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImagesImpl_ResponseAdapter.Images.toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Tracking data of an editorial teaser: a content id and a tracking type, both optional, so an
   * empty object gives Tracking(null, null).
   */
  public object Tracking : Adapter<GetMusicDiscoverPageQuery.Tracking> {
    private val RESPONSE_NAMES: List<String> = listOf("contentId", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Tracking {
      var _contentId: String? = null
      var _type: MusicTrackingRri? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MusicTrackingRri_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.Tracking(
        contentId = _contentId,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Tracking
    ) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("type")
      MusicTrackingRri_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads an information teaser. Only text is required; the two image lists, the two imagekit
   * strings, the layout enum and tracking are all optional.
   */
  public object OnMusicTeaserInformation :
      Adapter<GetMusicDiscoverPageQuery.OnMusicTeaserInformation> {
    private val RESPONSE_NAMES: List<String> = listOf("text", "buttonText", "buttonTarget", "images",
        "imagesSmall", "imagekit", "imagekitSmall", "layout", "tracking")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicTeaserInformation {
      var _text: String? = null
      var _buttonText: String? = null
      var _buttonTarget: String? = null
      var _images: List<GetMusicDiscoverPageQuery.Image1?>? = null
      var _imagesSmall: List<GetMusicDiscoverPageQuery.ImagesSmall?>? = null
      var _imagekit: String? = null
      var _imagekitSmall: String? = null
      var _layout: MusicTeaserInformationLayout? = null
      var _tracking: GetMusicDiscoverPageQuery.Tracking2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _buttonTarget = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Entries are Image1 objects that rewind internally, hence obj(true). Both the list and
          // each entry in it may be null.
          3 -> _images = Image1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Follows the same rules as images but builds ImagesSmall entries.
          4 -> _imagesSmall = ImagesSmall.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _imagekit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _imagekitSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _layout = MusicTeaserInformationLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _tracking = Tracking2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing text key throws here; every other field is passed through as read, or null if
      // absent.
      return GetMusicDiscoverPageQuery.OnMusicTeaserInformation(
        text = _text!!,
        buttonText = _buttonText,
        buttonTarget = _buttonTarget,
        images = _images,
        imagesSmall = _imagesSmall,
        imagekit = _imagekit,
        imagekitSmall = _imagekitSmall,
        layout = _layout,
        tracking = _tracking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicTeaserInformation
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)

      writer.name("buttonTarget")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonTarget)

      writer.name("images")
      Image1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("imagesSmall")
      ImagesSmall.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.imagesSmall)

      writer.name("imagekit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagekit)

      writer.name("imagekitSmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagekitSmall)

      writer.name("layout")
      MusicTeaserInformationLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.layout)

      writer.name("tracking")
      Tracking2.obj().nullable().toJson(writer, customScalarAdapters,
          value.tracking)
    }
  }

  /**
   * Same two optional fields as Tracking, producing the information teaser's own Tracking2 type.
   */
  public object Tracking2 : Adapter<GetMusicDiscoverPageQuery.Tracking2> {
    private val RESPONSE_NAMES: List<String> = listOf("contentId", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Tracking2 {
      var _contentId: String? = null
      var _type: MusicTrackingRri? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MusicTrackingRri_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.Tracking2(
        contentId = _contentId,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Tracking2
    ) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("type")
      MusicTrackingRri_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * A third adapter of the same shape, used for the information teaser's images list. Image,
   * Image1 and ImagesSmall differ only in the Kotlin type they build.
   */
  public object Image1 : Adapter<GetMusicDiscoverPageQuery.Image1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Image1 {
      var __typename: String? = null
      var images: Images? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      images = ImagesImpl_ResponseAdapter.Images.fromJson(reader, customScalarAdapters)
      return GetMusicDiscoverPageQuery.Image1(
        __typename!!, images)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Image1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImagesImpl_ResponseAdapter.Images.toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Reads a static teaser. title, variant and target are required; images and tracking are
   * optional.
   */
  public object OnMusicTeaserStatic : Adapter<GetMusicDiscoverPageQuery.OnMusicTeaserStatic> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "variant", "target", "images",
        "tracking")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.OnMusicTeaserStatic {
      var _title: String? = null
      var _variant: StaticTeaserVariant? = null
      var _target: String? = null
      var _images: List<GetMusicDiscoverPageQuery.Image?>? = null
      var _tracking: GetMusicDiscoverPageQuery.Tracking1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // variant has no nullable() wrapper, so unlike the other enums in this query a JSON null
          // here is not turned into null.
          1 -> _variant = StaticTeaserVariant_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _target = StringAdapter.fromJson(reader, customScalarAdapters)
          // Static teaser images use Image entries, buffered for the same rewind reason as the
          // other image lists.
          3 -> _images = Image.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _tracking = Tracking1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If title, variant and target are present but images and tracking are not, the result has
      // images = null and tracking = null. Leaving out target instead throws at its !!.
      return GetMusicDiscoverPageQuery.OnMusicTeaserStatic(
        title = _title!!,
        variant = _variant!!,
        target = _target!!,
        images = _images,
        tracking = _tracking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.OnMusicTeaserStatic
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("variant")
      StaticTeaserVariant_ResponseAdapter.toJson(writer, customScalarAdapters, value.variant)

      writer.name("target")
      StringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("images")
      Image.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("tracking")
      Tracking1.obj().nullable().toJson(writer, customScalarAdapters,
          value.tracking)
    }
  }

  /**
   * Same two optional fields again, building Tracking1 for static teasers.
   */
  public object Tracking1 : Adapter<GetMusicDiscoverPageQuery.Tracking1> {
    private val RESPONSE_NAMES: List<String> = listOf("contentId", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Tracking1 {
      var _contentId: String? = null
      var _type: MusicTrackingRri? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MusicTrackingRri_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.Tracking1(
        contentId = _contentId,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Tracking1
    ) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("type")
      MusicTrackingRri_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Page-level tracking. Besides contentId and type it also reads customRRI, and all three are
   * optional.
   */
  public object Tracking3 : Adapter<GetMusicDiscoverPageQuery.Tracking3> {
    private val RESPONSE_NAMES: List<String> = listOf("contentId", "customRRI", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMusicDiscoverPageQuery.Tracking3 {
      var _contentId: String? = null
      var _customRRI: String? = null
      var _type: MusicTrackingRri? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _customRRI = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = MusicTrackingRri_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMusicDiscoverPageQuery.Tracking3(
        contentId = _contentId,
        customRRI = _customRRI,
        type = _type
      )
    }

    /**
     * Writes all three keys even when their values are null, so the output always contains
     * contentId, customRRI and type.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMusicDiscoverPageQuery.Tracking3
    ) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("customRRI")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customRRI)

      writer.name("type")
      MusicTrackingRri_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
