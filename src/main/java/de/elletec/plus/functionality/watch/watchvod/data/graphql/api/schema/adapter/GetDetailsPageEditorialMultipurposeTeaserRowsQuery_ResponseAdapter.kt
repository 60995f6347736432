/*
 * Converts the JSON response of GetDetailsPageEditorialMultipurposeTeaserRowsQuery to and from its
 * Kotlin model classes, with one Adapter object per nested model type. Reading starts at Data and
 * goes down through DetailsPageByRrn, Content, the Element list, Content1 and the Item list, with
 * PageInfo and PageInfo1 read next to the two lists. The __typename of each Item picks which of
 * the sixteen On adapters runs. That adapter rewinds the same buffered object and passes it to an
 * imported fragment adapter. Writing walks the same tree and emits field names in a fixed order,
 * while the obj() wrapper supplies the surrounding braces. The adapter objects hold no mutable
 * state beyond their fixed name lists, so any of them can be reused across calls.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobookImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternalImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEventImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgramImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticleImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrandImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssueImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbumImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtistImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylistImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPodcastImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobookImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2Impl_ResponseAdapter

/**
 * Holds the adapters as nested objects that call one another by name. Renaming one means updating
 * every obj(), list() or direct call that refers to it. Other code enters through Data, and every
 * other adapter here is reached from it.
 */
object GetDetailsPageEditorialMultipurposeTeaserRowsQuery_ResponseAdapter {
  /**
   * Reads the content object of a details page: its paging info and the list of row elements. Both
   * keys are required, so a response missing either one fails when the model is built.
   */
  object Content : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches below: 0 is pageInfo and 1 is elements.
     */
    private val RESPONSE_NAMES = listOf("pageInfo", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content {
      var _pageInfo: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo? = null
      var _elements: List<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element>? = null
      // selectName returns the index of the next listed key and skips keys it does not know. At
      // the end of the object it returns -1, which falls into the else branch and stops the loop.
      // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // elements is read as a JSON array, and each entry is an object handed to Element. The
          // plain obj() wrapper without buffering is enough here because Element never rewinds.
          1 -> _elements = Element.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing key into a NullPointerException. A partial response therefore
      // aborts the whole parse instead of producing a half-filled Content.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content(
        pageInfo = _pageInfo!!,
        elements = _elements!!
      )
    }

    /**
     * Writes the fields into the object opened by the caller's obj() wrapper, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("elements")
      Element.obj().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Reads the content of one row element: its teaser items and the paging info for that row.
   * Unlike the elements in Content, each item needs rewinding, which is why the two adapters wrap
   * their lists differently.
   */
  object Content1 : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content1> {
    /**
     * Here items is index 0 and pageInfo is index 1, the reverse of Content. The when branches
     * follow this list, not the one in Content.
     */
    private val RESPONSE_NAMES = listOf("items", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content1 {
      var _items: List<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item>? = null
      var _pageInfo: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each item object, so Item.fromJson and the On adapters can rewind()
          // and read it again. Without the buffering, those rewinds could not go back. Entries and
          // the list itself are required.
          0 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          // PageInfo1, not PageInfo, is used here, because the paging info of a row's items has
          // its own model type.
          1 -> _pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object holding only "items" leaves _pageInfo null, and the !! below throws
      // even though every item was already parsed.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content1(
        items = _items!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content1) {
      writer.name("items")
      // Each entry passes through the nullable() layer before obj(true). A null entry is written
      // as JSON null and a non-null one as an object.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Root adapter for the query's data object. It holds the single detailsPageByRrn field, and the
   * rest of the tree is read through it.
   */
  object Data : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data> {
    private val RESPONSE_NAMES = listOf("detailsPageByRrn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data {
      var _detailsPageByRrn: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _detailsPageByRrn = DetailsPageByRrn.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without detailsPageByRrn fails here with a NullPointerException instead of
      // returning Data with an empty page.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data(
        detailsPageByRrn = _detailsPageByRrn!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data) {
      writer.name("detailsPageByRrn")
      DetailsPageByRrn.obj().toJson(writer, customScalarAdapters, value.detailsPageByRrn)
    }
  }

  /**
   * Unwraps the details page to its content object, which is the only field this query reads from
   * the page.
   */
  object DetailsPageByRrn : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn> {
    private val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn {
      var _content: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn(
        content = _content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads one editorial row: its id and title as plain strings, and its content through Content1.
   */
  object Element : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element> {
    private val RESPONSE_NAMES = listOf("id", "title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element {
      var _id: String? = null
      var _title: String? = null
      var _content: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is called without obj() because the value is a bare JSON string, not an
          // object.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. For example, an element with id and content but no title
      // throws at _title!!, after content has already been fully parsed.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element(
        id = _id!!,
        title = _title!!,
        content = _content!!
      )
    }

    /**
     * Writes id, title and content in that order. Content1 gets its own obj() wrapper, so it opens
     * a nested object under the "content" key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads one teaser item whose concrete kind is known only from __typename. The reader it
   * receives is the buffered one created by obj(true) in Content1, which is what allows the
   * repeated rewinds below.
   */
  object Item : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item> {
    /**
     * Only __typename is selected in this first pass. Every other key is skipped here and read
     * later by the matching fragment adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item {
      // One slot per possible kind. Each slot stays null unless its typename test below passes.
      var _onTeaserFormat: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnFormat? = null
      var _onTeaserMovie: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMovie? = null
      var _onTeaserExternal: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnExternalTeaser? = null
      var _onTeaserLiveEvent: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveEvent? = null
      var _onTeaserPodcast: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPodcast? = null
      var _onTeaserDeezerAudiobook: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnDeezerAudiobook? = null
      var _onTeaserMagazineArticle: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineArticle? = null
      var _onTeaserMagazineBrand: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineBrand? = null
      var _onTeaserMagazineIssue: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineIssue? = null
      var _onTeaserMusicAlbum: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicAlbum? = null
      var _onTeaserMusicArtist: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicArtist? = null
      var _onTeaserMusicPlaylist: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicPlaylist? = null
      var _onTeaserPrhAudiobook: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPrhAudiobook? = null
      var _onTeaserLiveTvProgram: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveTvProgramTeaser? = null
      var _onTeaserTopicWorldV2: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnTopicWorldV2? = null
      var _onTeaserFormatEpisode: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnEpisode? = null
      var __typename: String? = null
      // This first pass scans the whole object, so after the loop the reader sits at the object's
      // end. Each branch below therefore rewinds before reading again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An item without __typename cannot be routed, so check throws IllegalStateException with
      // this message instead of returning an item that holds no data.
      check(__typename != null) { "__typename was not found" }
      // possibleTypes builds a condition that holds when __typename is in the listed set. Each set
      // here holds one name and the sixteen names are distinct, so at most one branch runs per
      // item. For example, "Movie" fails this test, passes the Movie test, fills _onTeaserMovie
      // and leaves the other fifteen slots null. A typename outside the sixteen leaves every slot
      // null, and the Item still carries that __typename.
      if(possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to the start of this item so that OnFormat sees every
        // key, including the ones the first pass skipped.
        reader.rewind()
        _onTeaserFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      // The test compares the whole string, so only the exact typename ExternalTeaser matches,
      // suffix included.
      if(possibleTypes("ExternalTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserExternal = OnExternalTeaser.fromJson(reader, customScalarAdapters)
      }
      // Each remaining test repeats the same three steps: evaluate, rewind, then call the matching
      // On adapter. Leaving out the rewind in any one branch would make that adapter start at the
      // object's end.
      if(possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserDeezerAudiobook = OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMagazineArticle = OnMagazineArticle.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMagazineBrand = OnMagazineBrand.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MagazineIssue").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMagazineIssue = OnMagazineIssue.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMusicAlbum = OnMusicAlbum.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMusicArtist = OnMusicArtist.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserMusicPlaylist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserPrhAudiobook = OnPrhAudiobook.fromJson(reader, customScalarAdapters)
      }
      // As with ExternalTeaser, the exact typename LiveTvProgramTeaser must match, and its result
      // lands in the onLiveTvProgramTeaser field.
      if(possibleTypes("LiveTvProgramTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserLiveTvProgram = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
      }
      if(possibleTypes("TopicWorldV2").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserTopicWorldV2 = OnTopicWorldV2.fromJson(reader, customScalarAdapters)
      }
      // An Episode match is stored in _onTeaserFormatEpisode, which is passed on as the onEpisode
      // field below.
      if(possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onTeaserFormatEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      // The model receives the typename plus all sixteen slots. Callers tell the kind apart by
      // which slot is non-null, or by __typename alone when every slot is null.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item(
        __typename = __typename,
        onFormat = _onTeaserFormat,
        onMovie = _onTeaserMovie,
        onExternalTeaser = _onTeaserExternal,
        onLiveEvent = _onTeaserLiveEvent,
        onPodcast = _onTeaserPodcast,
        onDeezerAudiobook = _onTeaserDeezerAudiobook,
        onMagazineArticle = _onTeaserMagazineArticle,
        onMagazineBrand = _onTeaserMagazineBrand,
        onMagazineIssue = _onTeaserMagazineIssue,
        onMusicAlbum = _onTeaserMusicAlbum,
        onMusicArtist = _onTeaserMusicArtist,
        onMusicPlaylist = _onTeaserMusicPlaylist,
        onPrhAudiobook = _onTeaserPrhAudiobook,
        onLiveTvProgramTeaser = _onTeaserLiveTvProgram,
        onTopicWorldV2 = _onTeaserTopicWorldV2,
        onEpisode = _onTeaserFormatEpisode
      )
    }

    /**
     * Writes __typename first, then lets each non-null slot write into the same JSON object. The
     * On adapters are called directly without obj(), so they open no object of their own. With one
     * slot set, the result is a single flat object holding the typename and that fragment's
     * fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onFormat?.let { OnFormat.toJson(writer, customScalarAdapters, it) }
      value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
      value.onExternalTeaser?.let { OnExternalTeaser.toJson(writer, customScalarAdapters, it) }
      value.onLiveEvent?.let { OnLiveEvent.toJson(writer, customScalarAdapters, it) }
      value.onPodcast?.let { OnPodcast.toJson(writer, customScalarAdapters, it) }
      value.onDeezerAudiobook?.let { OnDeezerAudiobook.toJson(writer, customScalarAdapters, it) }
      value.onMagazineArticle?.let { OnMagazineArticle.toJson(writer, customScalarAdapters, it) }
      value.onMagazineBrand?.let { OnMagazineBrand.toJson(writer, customScalarAdapters, it) }
      value.onMagazineIssue?.let { OnMagazineIssue.toJson(writer, customScalarAdapters, it) }
      value.onMusicAlbum?.let { OnMusicAlbum.toJson(writer, customScalarAdapters, it) }
      value.onMusicArtist?.let { OnMusicArtist.toJson(writer, customScalarAdapters, it) }
      value.onMusicPlaylist?.let { OnMusicPlaylist.toJson(writer, customScalarAdapters, it) }
      value.onPrhAudiobook?.let { OnPrhAudiobook.toJson(writer, customScalarAdapters, it) }
      value.onLiveTvProgramTeaser?.let { OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters, it) }
      value.onTopicWorldV2?.let { OnTopicWorldV2.toJson(writer, customScalarAdapters, it) }
      value.onEpisode?.let { OnEpisode.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the DeezerAudiobook case from the same buffered object that Item rewound. It reads
   * __typename itself, rewinds again and hands the whole object to the fragment adapter, so the
   * fragment reads its fields from the start.
   */
  object OnDeezerAudiobook : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnDeezerAudiobook> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnDeezerAudiobook {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above ran to the end of the object. Without this rewind the fragment adapter
      // would start at the end and find no fields.
      reader.rewind()
      val teaserDeezerAudiobook = TeaserDeezerAudiobookImpl_ResponseAdapter.TeaserDeezerAudiobook.fromJson(reader,
          customScalarAdapters)
      // When reached from Item, __typename!! cannot fail, because Item has already checked that
      // this same object carries __typename.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnDeezerAudiobook(
        __typename = __typename!!,
        teaserDeezerAudiobook = teaserDeezerAudiobook
      )
    }

    /**
     * The fragment adapter writes its fields right after __typename into the same open object, so
     * the two form one flat JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnDeezerAudiobook) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserDeezerAudiobookImpl_ResponseAdapter.TeaserDeezerAudiobook.toJson(writer, customScalarAdapters, value.teaserDeezerAudiobook)
    }
  }

  /**
   * Follows the same two-pass pattern as OnDeezerAudiobook, with TeaserFormatEpisode as the
   * fragment. Item stores the result in its onEpisode field.
   */
  object OnEpisode : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnEpisode> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind must come after the loop and before the fragment call. In the other order, the
      // fragment would read from the object's end.
      reader.rewind()
      val teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnEpisode(
        __typename = __typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters,
          value.teaserFormatEpisode)
    }
  }

  /**
   * Handles items whose typename is ExternalTeaser and delegates all fields other than __typename
   * to TeaserExternal.
   */
  object OnExternalTeaser : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnExternalTeaser> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnExternalTeaser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both this adapter and Item rewind the one buffer, so a single item object may be read
      // three times in full: once by Item, once here and once by the fragment.
      reader.rewind()
      val teaserExternal = TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnExternalTeaser(
        __typename = __typename!!,
        teaserExternal = teaserExternal
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnExternalTeaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters, value.teaserExternal)
    }
  }

  /**
   * Handles the Format case and delegates to TeaserFormat. Its result fills the onFormat slot,
   * which is the first one Item tests.
   */
  object OnFormat : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnFormat> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnFormat {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnFormat(
        __typename = __typename!!,
        teaserFormat = teaserFormat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnFormat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters, value.teaserFormat)
    }
  }

  /**
   * Handles the LiveEvent case. Like every On adapter, it keeps only __typename itself and leaves
   * all other fields to the fragment adapter.
   */
  object OnLiveEvent : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserLiveEvent = TeaserLiveEventImpl_ResponseAdapter.TeaserLiveEvent.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveEvent(
        __typename = __typename!!,
        teaserLiveEvent = teaserLiveEvent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveEvent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserLiveEventImpl_ResponseAdapter.TeaserLiveEvent.toJson(writer, customScalarAdapters, value.teaserLiveEvent)
    }
  }

  /**
   * Handles the LiveTvProgramTeaser case, which Item stores in onLiveTvProgramTeaser, and
   * delegates to TeaserLiveTvProgram.
   */
  object OnLiveTvProgramTeaser : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveTvProgramTeaser> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveTvProgramTeaser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserLiveTvProgram = TeaserLiveTvProgramImpl_ResponseAdapter.TeaserLiveTvProgram.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveTvProgramTeaser(
        __typename = __typename!!,
        teaserLiveTvProgram = teaserLiveTvProgram
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnLiveTvProgramTeaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserLiveTvProgramImpl_ResponseAdapter.TeaserLiveTvProgram.toJson(writer, customScalarAdapters,
          value.teaserLiveTvProgram)
    }
  }

  /**
   * Handles the MagazineArticle case. A missing required field inside the fragment would surface
   * from the fragment adapter call here, after __typename was already read.
   */
  object OnMagazineArticle : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineArticle> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineArticle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMagazineArticle = TeaserMagazineArticleImpl_ResponseAdapter.TeaserMagazineArticle.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineArticle(
        __typename = __typename!!,
        teaserMagazineArticle = teaserMagazineArticle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineArticle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMagazineArticleImpl_ResponseAdapter.TeaserMagazineArticle.toJson(writer, customScalarAdapters,
          value.teaserMagazineArticle)
    }
  }

  /**
   * Handles the MagazineBrand case and delegates to TeaserMagazineBrand in the same two-pass way.
   */
  object OnMagazineBrand : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineBrand> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineBrand {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMagazineBrand = TeaserMagazineBrandImpl_ResponseAdapter.TeaserMagazineBrand.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineBrand(
        __typename = __typename!!,
        teaserMagazineBrand = teaserMagazineBrand
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineBrand) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMagazineBrandImpl_ResponseAdapter.TeaserMagazineBrand.toJson(writer, customScalarAdapters,
          value.teaserMagazineBrand)
    }
  }

  /**
   * Handles the MagazineIssue case. Its model pairs the typename with the parsed
   * TeaserMagazineIssue fragment.
   */
  object OnMagazineIssue : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineIssue> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineIssue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMagazineIssue = TeaserMagazineIssueImpl_ResponseAdapter.TeaserMagazineIssue.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineIssue(
        __typename = __typename!!,
        teaserMagazineIssue = teaserMagazineIssue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMagazineIssue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMagazineIssueImpl_ResponseAdapter.TeaserMagazineIssue.toJson(writer, customScalarAdapters,
          value.teaserMagazineIssue)
    }
  }

  /**
   * Handles the Movie case. For an item {"__typename":"Movie", ...}, this adapter reads "Movie",
   * rewinds, and TeaserMovie then parses the rest of that object.
   */
  object OnMovie : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMovie> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMovie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMovie(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMovie) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie)
    }
  }

  /**
   * Handles the MusicAlbum case and delegates to TeaserMusicAlbum.
   */
  object OnMusicAlbum : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicAlbum> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicAlbum {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMusicAlbum = TeaserMusicAlbumImpl_ResponseAdapter.TeaserMusicAlbum.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicAlbum(
        __typename = __typename!!,
        teaserMusicAlbum = teaserMusicAlbum
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicAlbum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMusicAlbumImpl_ResponseAdapter.TeaserMusicAlbum.toJson(writer, customScalarAdapters,
          value.teaserMusicAlbum)
    }
  }

  /**
   * Handles the MusicArtist case. When writing, the fragment's fields follow the typename in the
   * item's single object.
   */
  object OnMusicArtist : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicArtist> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicArtist {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMusicArtist = TeaserMusicArtistImpl_ResponseAdapter.TeaserMusicArtist.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicArtist(
        __typename = __typename!!,
        teaserMusicArtist = teaserMusicArtist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicArtist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMusicArtistImpl_ResponseAdapter.TeaserMusicArtist.toJson(writer, customScalarAdapters,
          value.teaserMusicArtist)
    }
  }

  /**
   * Handles the MusicPlaylist case and delegates to TeaserMusicPlaylist.
   */
  object OnMusicPlaylist : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicPlaylist> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicPlaylist {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMusicPlaylist = TeaserMusicPlaylistImpl_ResponseAdapter.TeaserMusicPlaylist.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicPlaylist(
        __typename = __typename!!,
        teaserMusicPlaylist = teaserMusicPlaylist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnMusicPlaylist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMusicPlaylistImpl_ResponseAdapter.TeaserMusicPlaylist.toJson(writer, customScalarAdapters,
          value.teaserMusicPlaylist)
    }
  }

  /**
   * Handles the Podcast case. Item reaches it only when __typename is exactly Podcast.
   */
  object OnPodcast : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPodcast> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPodcast {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserPodcast = TeaserPodcastImpl_ResponseAdapter.TeaserPodcast.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPodcast(
        __typename = __typename!!,
        teaserPodcast = teaserPodcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPodcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserPodcastImpl_ResponseAdapter.TeaserPodcast.toJson(writer, customScalarAdapters, value.teaserPodcast)
    }
  }

  /**
   * Handles the PrhAudiobook case, which is a separate branch from DeezerAudiobook with its own
   * fragment adapter.
   */
  object OnPrhAudiobook : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPrhAudiobook> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPrhAudiobook {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserPrhAudiobook = TeaserPrhAudiobookImpl_ResponseAdapter.TeaserPrhAudiobook.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPrhAudiobook(
        __typename = __typename!!,
        teaserPrhAudiobook = teaserPrhAudiobook
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnPrhAudiobook) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserPrhAudiobookImpl_ResponseAdapter.TeaserPrhAudiobook.toJson(writer, customScalarAdapters,
          value.teaserPrhAudiobook)
    }
  }

  /**
   * Handles the TopicWorldV2 case, which matches only the exact typename TopicWorldV2.
   */
  object OnTopicWorldV2 : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnTopicWorldV2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnTopicWorldV2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserTopicWorldV2 = TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.fromJson(reader,
          customScalarAdapters)
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnTopicWorldV2(
        __typename = __typename!!,
        teaserTopicWorldV2 = teaserTopicWorldV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.OnTopicWorldV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.toJson(writer, customScalarAdapters,
          value.teaserTopicWorldV2)
    }
  }

  /**
   * Reads the paging info for the list of row elements: whether more elements follow and their
   * total count. Both are required scalars.
   */
  object PageInfo : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter and IntAdapter read bare JSON scalars, so neither needs an obj()
          // wrapper.
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"hasNextPage": true, "totalCount": 42} gives PageInfo(hasNextPage = true,
      // totalCount = 42), while {"hasNextPage": false} throws at _totalCount!!.
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        totalCount = _totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Has the same fields and logic as PageInfo but builds PageInfo1, the paging info inside each
   * row's items. The two are separate types, so one cannot be passed where the other is expected.
   */
  object PageInfo1 : Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo1> {
    private val RESPONSE_NAMES = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo1 {
      var _hasNextPage: Boolean? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo1(
        hasNextPage = _hasNextPage!!,
        totalCount = _totalCount!!
      )
    }

    /**
     * Field order matches RESPONSE_NAMES: hasNextPage first, then totalCount.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDetailsPageEditorialMultipurposeTeaserRowsQuery.PageInfo1) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
