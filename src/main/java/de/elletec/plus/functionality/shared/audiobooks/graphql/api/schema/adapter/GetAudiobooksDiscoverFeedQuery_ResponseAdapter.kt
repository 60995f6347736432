/*
 * Converts the JSON response of the audiobooks discover feed query to and from its typed model,
 * with one adapter object per selection in the response tree. Parsing starts at Data, streams into
 * AudiobooksFeed, and branches into Highlights, Content and PageInfo. Every list of polymorphic
 * items is read through obj(true), which buffers each element so it can be rewound. Polymorphic
 * adapters first read __typename and test it against each possible type; for each match they
 * rewind and pass the same object to an inline-fragment adapter, which rewinds again and delegates
 * to the shared teaser or banner fragment adapters. Serialization walks the same tree in a fixed
 * key order, and inline-fragment adapters write their fields into the object already opened by the
 * enclosing obj() wrapper.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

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

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2Impl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksDiscoverFeedQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaserImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaserImpl_ResponseAdapter

/**
 * Each nested object holds nothing but its constant key list, so the adapters keep no state
 * between calls.
 */
public object GetAudiobooksDiscoverFeedQuery_ResponseAdapter {
  public object Data : Adapter<GetAudiobooksDiscoverFeedQuery.Data> {
    /**
     * This key list is handed to selectName, and a key's index in it is the value the read loop
     * matches on, so reordering the list changes which branch each key lands in.
     */
    private val RESPONSE_NAMES: List<String> = listOf("audiobooksFeed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.Data {
      var audiobooksFeed: GetAudiobooksDiscoverFeedQuery.AudiobooksFeed? = null
      // The loop runs while the next selected key is audiobooksFeed, so if the key repeats the
      // last value wins; the feed is streamed without buffering because obj() is called without
      // true.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        audiobooksFeed = AudiobooksFeed.obj().fromJson(reader, customScalarAdapters)
      }
      // If no audiobooksFeed key was read, the !! throws NullPointerException, so a response
      // without the feed fails the whole parse instead of giving partial data.
      return GetAudiobooksDiscoverFeedQuery.Data(
        audiobooksFeed = audiobooksFeed!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.Data,
    ) {
      // The obj() wrapper opens and closes the nested object around AudiobooksFeed.toJson,
      // mirroring how fromJson reads it.
      writer.name("audiobooksFeed")
      AudiobooksFeed.obj().toJson(writer, customScalarAdapters, value.audiobooksFeed)
    }
  }

  /**
   * Reads the feed root, where highlights may be absent or null but content is required.
   */
  public object AudiobooksFeed : Adapter<GetAudiobooksDiscoverFeedQuery.AudiobooksFeed> {
    private val RESPONSE_NAMES: List<String> = listOf("highlights", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.AudiobooksFeed {
      var highlights: GetAudiobooksDiscoverFeedQuery.Highlights? = null
      var content: GetAudiobooksDiscoverFeedQuery.Content? = null
      // Keys may arrive in any order; the when dispatches on the returned index and leaves the
      // loop on any other result, which ends this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null, and a missing key also leaves highlights null;
          // the return below accepts both cases.
          0 -> highlights = Highlights.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // content!! throws NullPointerException when no content key was read. For example,
      // {"highlights": null} fails here, while an object with content but no highlights succeeds.
      return GetAudiobooksDiscoverFeedQuery.AudiobooksFeed(
        highlights = highlights,
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.AudiobooksFeed,
    ) {
      // highlights is written even when null, as an explicit JSON null, so the output always
      // carries both keys.
      writer.name("highlights")
      Highlights.obj().nullable().toJson(writer, customScalarAdapters,
          value.highlights)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the highlights block: a required id and a required teaser array whose entries may each
   * be null.
   */
  public object Highlights : Adapter<GetAudiobooksDiscoverFeedQuery.Highlights> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "teaser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.Highlights {
      var id: String? = null
      // The element type is nullable while the list is required, matching the adapter chain used
      // below.
      var teaser: List<GetAudiobooksDiscoverFeedQuery.Teaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so Teaser can rewind it. Because nullable() sits
          // inside list(), [null, {...}] gives a two-element list with null at index 0; the array
          // itself is not wrapped in nullable().
          1 -> teaser = Teaser.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, so a highlights object
      // without id or teaser aborts the parse.
      return GetAudiobooksDiscoverFeedQuery.Highlights(
        id = id!!,
        teaser = teaser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.Highlights,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("teaser")
      // This is the same adapter chain as in fromJson, so a round trip keeps null entries in their
      // positions.
      Teaser.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teaser)
    }
  }

  /**
   * Reads the paged content section: the teaser lists and their paging info, both required.
   */
  public object Content : Adapter<GetAudiobooksDiscoverFeedQuery.Content> {
    private val RESPONSE_NAMES: List<String> = listOf("teaserLists", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.Content {
      var teaserLists: List<GetAudiobooksDiscoverFeedQuery.TeaserList?>? = null
      var pageInfo: GetAudiobooksDiscoverFeedQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered and resolved by TeaserList according to its __typename.
          // Elements may be null; the array may not.
          0 -> teaserLists = TeaserList.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing teaserLists or pageInfo throws NullPointerException here. An empty teaserLists
      // array is accepted and gives an empty list.
      return GetAudiobooksDiscoverFeedQuery.Content(
        teaserLists = teaserLists!!,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.Content,
    ) {
      writer.name("teaserLists")
      TeaserList.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teaserLists)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Reads the paging counters, both required scalars.
   */
  public object PageInfo : Adapter<GetAudiobooksDiscoverFeedQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.PageInfo {
      // Boxed nullable locals let the return detect keys that never appeared, since a primitive
      // default would hide a missing field.
      var totalCount: Int? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"totalCount": 42, "hasNextPage": true} gives PageInfo(42, true), while
      // {"totalCount": 42} throws NullPointerException at hasNextPage!!.
      return GetAudiobooksDiscoverFeedQuery.PageInfo(
        totalCount = totalCount!!,
        hasNextPage = hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.PageInfo,
    ) {
      // totalCount is written first and hasNextPage second, whatever order the input had.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Resolves one highlight teaser by its __typename. Because each possibleTypes call lists a
   * single name, at most one of the two fragment fields is filled.
   */
  public object Teaser : Adapter<GetAudiobooksDiscoverFeedQuery.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.Teaser {
      var typename: String? = null
      // Only __typename is collected here. Where the reader ends up afterwards does not matter,
      // because each matching branch rewinds before reading.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // An element without __typename throws IllegalStateException with this message, since every
      // branch choice below depends on it.
      check(typename != null) { "__typename was not found" }
      // Each matching type condition re-reads the same object from the start.
      return GetAudiobooksDiscoverFeedQuery.Teaser(
        __typename = typename,
        onPrhAudiobook = possibleTypes("PrhAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          // Example: typename "DeezerAudiobook" makes this false, so onPrhAudiobook is null and
          // only the next branch reads the object. An unknown typename leaves both fields null and
          // keeps just __typename.
          if(it){
            // rewind relies on the buffered reader supplied by Teaser.obj(true) in Highlights;
            // every use of Teaser in this file is wrapped that way.
            reader.rewind()
            OnPrhAudiobook.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onDeezerAudiobook = possibleTypes("DeezerAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        }
      )
    }

    /**
     * Writes __typename, then lets the non-null branch add its fields to the same JSON object,
     * which the enclosing obj() wrapper opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.Teaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so a teaser of unknown type serializes to just its
      // __typename.
      if(value.onPrhAudiobook != null) {
        OnPrhAudiobook.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if(value.onDeezerAudiobook != null) {
        OnDeezerAudiobook.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  /**
   * Inline fragment for PrhAudiobook teasers in the highlights list. It captures __typename itself
   * and leaves every other field to the shared PrhAudiobookTeaser fragment adapter.
   */
  public object OnPrhAudiobook : Adapter<GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment adapter reads the whole object again from the start.
      reader.rewind()
      val prhAudiobookTeaser =
          PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      // typename!! throws NullPointerException if the object has no __typename. Teaser calls this
      // adapter only after its own check found one, so on that path the value is set.
      return GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook(
        __typename = typename!!,
        prhAudiobookTeaser = prhAudiobookTeaser
      )
    }

    /**
     * This method does not open an object; it appends __typename and the fragment fields into the
     * object the caller is writing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename in the same object, without a nested key.
      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.prhAudiobookTeaser)
    }
  }

  /**
   * Follows the same two-step read as OnPrhAudiobook but hands the rewound object to
   * DeezerAudiobookTeaserImpl_ResponseAdapter.
   */
  public object OnDeezerAudiobook : Adapter<GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The __typename loop has moved the reader, so this second rewind lets the fragment adapter
      // see the full object, __typename included.
      reader.rewind()
      val deezerAudiobookTeaser =
          DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook(
        __typename = typename!!,
        deezerAudiobookTeaser = deezerAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)
    }
  }

  /**
   * Resolves one entry of content.teaserLists by __typename into one of four inline fragments.
   * Because each possibleTypes call names a single type, at most one of the four fields is
   * non-null.
   */
  public object TeaserList : Adapter<GetAudiobooksDiscoverFeedQuery.TeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.TeaserList {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // This is the same guard as in Teaser: every branch decision below needs a non-null
      // typename.
      check(typename != null) { "__typename was not found" }
      // The branches are evaluated in argument order, and each rewinds before reading, so no
      // branch depends on where the previous one left the reader.
      return GetAudiobooksDiscoverFeedQuery.TeaserList(
        __typename = typename,
        onEditorialAudiobooksTeaserList = possibleTypes("EditorialAudiobooksTeaserList").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnEditorialAudiobooksTeaserList.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onRecoAudiobooksTeaserList = possibleTypes("RecoAudiobooksTeaserList").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnRecoAudiobooksTeaserList.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onContinueAudiobooksTeaserList = possibleTypes("ContinueAudiobooksTeaserList").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnContinueAudiobooksTeaserList.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onHighlightBannerV2 = possibleTypes("HighlightBannerV2").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          // Example: typename "HighlightBannerV2" skips the three list branches and parses the
          // whole object through OnHighlightBannerV2. A typename outside all four yields a
          // TeaserList carrying only __typename.
          if(it){
            reader.rewind()
            OnHighlightBannerV2.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        }
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the fields of whichever fragment is set, all in one
     * JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.TeaserList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null branches are skipped entirely, so no null keys appear for fragment types that did not
      // match.
      if(value.onEditorialAudiobooksTeaserList != null) {
        OnEditorialAudiobooksTeaserList.toJson(writer, customScalarAdapters,
            value.onEditorialAudiobooksTeaserList)
      }
      if(value.onRecoAudiobooksTeaserList != null) {
        OnRecoAudiobooksTeaserList.toJson(writer, customScalarAdapters,
            value.onRecoAudiobooksTeaserList)
      }
      if(value.onContinueAudiobooksTeaserList != null) {
        OnContinueAudiobooksTeaserList.toJson(writer, customScalarAdapters,
            value.onContinueAudiobooksTeaserList)
      }
      if(value.onHighlightBannerV2 != null) {
        OnHighlightBannerV2.toJson(writer, customScalarAdapters, value.onHighlightBannerV2)
      }
    }
  }

  /**
   * Reads editorial teaser lists: id, layout and title are required strings, and teaser is a
   * required array of nullable elements.
   */
  public object OnEditorialAudiobooksTeaserList :
      Adapter<GetAudiobooksDiscoverFeedQuery.OnEditorialAudiobooksTeaserList> {
    /**
     * Indices 0 to 3 in this list drive the four when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "layout", "title", "teaser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnEditorialAudiobooksTeaserList {
      var id: String? = null
      var layout: String? = null
      var title: String? = null
      var teaser: List<GetAudiobooksDiscoverFeedQuery.Teaser1?>? = null
      // Unlike the typename-only adapters, this loop consumes each known key directly, so no
      // rewind is needed here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> layout = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> teaser = Teaser1.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing key among the four throws NullPointerException at its !!. For example, an
      // editorial list without layout fails even when the other three keys are present.
      return GetAudiobooksDiscoverFeedQuery.OnEditorialAudiobooksTeaserList(
        id = id!!,
        layout = layout!!,
        title = title!!,
        teaser = teaser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnEditorialAudiobooksTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("layout")
      StringAdapter.toJson(writer, customScalarAdapters, value.layout)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teaser")
      // Uses Teaser1 rather than Teaser because this list has its own model types, though the
      // parsing steps are the same.
      Teaser1.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teaser)
    }
  }

  /**
   * Uses the same typename dispatch as Teaser, but builds the Teaser1 model and delegates to
   * OnPrhAudiobook1 and OnDeezerAudiobook1.
   */
  public object Teaser1 : Adapter<GetAudiobooksDiscoverFeedQuery.Teaser1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.Teaser1 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename aborts here before any branch is tried.
      check(typename != null) { "__typename was not found" }
      return GetAudiobooksDiscoverFeedQuery.Teaser1(
        __typename = typename,
        onPrhAudiobook = possibleTypes("PrhAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            // The buffer being rewound comes from Teaser1.obj(true) in
            // OnEditorialAudiobooksTeaserList.
            reader.rewind()
            OnPrhAudiobook1.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onDeezerAudiobook = possibleTypes("DeezerAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnDeezerAudiobook1.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.Teaser1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onPrhAudiobook != null) {
        OnPrhAudiobook1.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if(value.onDeezerAudiobook != null) {
        OnDeezerAudiobook1.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  /**
   * Editorial-list variant of OnPrhAudiobook: reads __typename, rewinds, and delegates the rest to
   * the shared PrhAudiobookTeaser fragment adapter.
   */
  public object OnPrhAudiobook1 : Adapter<GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook1 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding lets the fragment adapter start from the object's first key rather than from
      // wherever the __typename loop stopped.
      reader.rewind()
      val prhAudiobookTeaser =
          PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      // __typename is present here because Teaser1 checked it before choosing this branch.
      return GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook1(
        __typename = typename!!,
        prhAudiobookTeaser = prhAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written flat into the current object, next to __typename.
      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.prhAudiobookTeaser)
    }
  }

  /**
   * Editorial-list variant for DeezerAudiobook teasers, with the same read order: __typename,
   * rewind, fragment adapter.
   */
  public object OnDeezerAudiobook1 : Adapter<GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook1 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val deezerAudiobookTeaser =
          DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook1(
        __typename = typename!!,
        deezerAudiobookTeaser = deezerAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)
    }
  }

  /**
   * Reads recommendation teaser lists: required id, title and recoTeasers array. Unlike the
   * editorial list, there is no layout key.
   */
  public object OnRecoAudiobooksTeaserList :
      Adapter<GetAudiobooksDiscoverFeedQuery.OnRecoAudiobooksTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "recoTeasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnRecoAudiobooksTeaserList {
      var id: String? = null
      var title: String? = null
      var recoTeasers: List<GetAudiobooksDiscoverFeedQuery.RecoTeaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each recoTeasers element is buffered for RecoTeaser's rewinds, and null elements are
          // kept as nulls.
          2 -> recoTeasers = RecoTeaser.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or recoTeasers throws NullPointerException, while an empty recoTeasers
      // array gives an empty list.
      return GetAudiobooksDiscoverFeedQuery.OnRecoAudiobooksTeaserList(
        id = id!!,
        title = title!!,
        recoTeasers = recoTeasers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnRecoAudiobooksTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("recoTeasers")
      // The three keys are written in a fixed order regardless of input order.
      RecoTeaser.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.recoTeasers)
    }
  }

  /**
   * Typename dispatch for recommendation teasers, routing to OnPrhAudiobook2 or
   * OnDeezerAudiobook2.
   */
  public object RecoTeaser : Adapter<GetAudiobooksDiscoverFeedQuery.RecoTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.RecoTeaser {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename the element cannot be classified, so parsing stops with
      // IllegalStateException.
      check(typename != null) { "__typename was not found" }
      return GetAudiobooksDiscoverFeedQuery.RecoTeaser(
        __typename = typename,
        onPrhAudiobook = possibleTypes("PrhAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            // Rewinds the buffer created by RecoTeaser.obj(true) in OnRecoAudiobooksTeaserList.
            reader.rewind()
            OnPrhAudiobook2.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onDeezerAudiobook = possibleTypes("DeezerAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnDeezerAudiobook2.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.RecoTeaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onPrhAudiobook != null) {
        OnPrhAudiobook2.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if(value.onDeezerAudiobook != null) {
        OnDeezerAudiobook2.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  /**
   * Recommendation-list variant of the PrhAudiobook inline fragment, with the same read, rewind
   * and delegate order.
   */
  public object OnPrhAudiobook2 : Adapter<GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook2 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // This is the second rewind of the same buffered element: once in RecoTeaser and once here.
      reader.rewind()
      val prhAudiobookTeaser =
          PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook2(
        __typename = typename!!,
        prhAudiobookTeaser = prhAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.prhAudiobookTeaser)
    }
  }

  /**
   * Recommendation-list variant for DeezerAudiobook teasers; its result is non-null only when
   * RecoTeaser matched "DeezerAudiobook".
   */
  public object OnDeezerAudiobook2 : Adapter<GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook2 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val deezerAudiobookTeaser =
          DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook2(
        __typename = typename!!,
        deezerAudiobookTeaser = deezerAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)
    }
  }

  /**
   * Reads ContinueAudiobooksTeaserList entries: id and title are required, but continueTeasers may
   * be missing or null.
   */
  public object OnContinueAudiobooksTeaserList :
      Adapter<GetAudiobooksDiscoverFeedQuery.OnContinueAudiobooksTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "continueTeasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnContinueAudiobooksTeaserList {
      var id: String? = null
      var title: String? = null
      var continueTeasers: List<GetAudiobooksDiscoverFeedQuery.ContinueTeaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() makes the whole array optional, so a JSON null or an absent key
          // leaves continueTeasers null. An empty array gives an empty list, and null entries stay
          // as nulls.
          2 -> continueTeasers = ContinueTeaser.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! on continueTeasers, so this is the only list in this response whose absence
      // does not fail the parse.
      return GetAudiobooksDiscoverFeedQuery.OnContinueAudiobooksTeaserList(
        id = id!!,
        title = title!!,
        continueTeasers = continueTeasers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnContinueAudiobooksTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("continueTeasers")
      // continueTeasers is written as JSON null when it is null, so the key is always present in
      // the output.
      ContinueTeaser.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.continueTeasers)
    }
  }

  /**
   * Typename dispatch for continue teasers, routing to OnPrhAudiobook3 or OnDeezerAudiobook3.
   */
  public object ContinueTeaser : Adapter<GetAudiobooksDiscoverFeedQuery.ContinueTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.ContinueTeaser {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Same guard as the other dispatchers: an element without __typename stops the parse here.
      check(typename != null) { "__typename was not found" }
      return GetAudiobooksDiscoverFeedQuery.ContinueTeaser(
        __typename = typename,
        onPrhAudiobook = possibleTypes("PrhAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            // The buffer comes from ContinueTeaser.obj(true) in OnContinueAudiobooksTeaserList.
            reader.rewind()
            OnPrhAudiobook3.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        },
        onDeezerAudiobook = possibleTypes("DeezerAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)
        .let {
          if(it){
            reader.rewind()
            OnDeezerAudiobook3.fromJson(reader, customScalarAdapters)
          } else {
            null
          }
        }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.ContinueTeaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onPrhAudiobook != null) {
        OnPrhAudiobook3.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if(value.onDeezerAudiobook != null) {
        OnDeezerAudiobook3.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  /**
   * Continue-list variant of the PrhAudiobook inline fragment, producing OnPrhAudiobook3.
   */
  public object OnPrhAudiobook3 : Adapter<GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook3 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Resets to the element start so PrhAudiobookTeaser reads every key, not just those after
      // __typename.
      reader.rewind()
      val prhAudiobookTeaser =
          PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook3(
        __typename = typename!!,
        prhAudiobookTeaser = prhAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnPrhAudiobook3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.prhAudiobookTeaser)
    }
  }

  /**
   * Continue-list variant for DeezerAudiobook teasers, producing OnDeezerAudiobook3.
   */
  public object OnDeezerAudiobook3 : Adapter<GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook3 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Same reset as in OnPrhAudiobook3, here for the Deezer teaser fragment adapter.
      reader.rewind()
      val deezerAudiobookTeaser =
          DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader,
          customScalarAdapters)
      return GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook3(
        __typename = typename!!,
        deezerAudiobookTeaser = deezerAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnDeezerAudiobook3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)
    }
  }

  /**
   * Inline fragment for banner entries in teaserLists: reads __typename, then lets
   * HighlightBannerV2Impl_ResponseAdapter parse the whole object again.
   */
  public object OnHighlightBannerV2 : Adapter<GetAudiobooksDiscoverFeedQuery.OnHighlightBannerV2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksDiscoverFeedQuery.OnHighlightBannerV2 {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinds to the start of the buffered TeaserList element so the banner fragment reads every
      // key, __typename included.
      reader.rewind()
      val highlightBannerV2 =
          HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.fromJson(reader,
          customScalarAdapters)
      // typename is set on this path because TeaserList's check ran before this adapter was
      // chosen.
      return GetAudiobooksDiscoverFeedQuery.OnHighlightBannerV2(
        __typename = typename!!,
        highlightBannerV2 = highlightBannerV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksDiscoverFeedQuery.OnHighlightBannerV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The banner fields are written into the TeaserList object right after __typename, with no
      // wrapper key.
      HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.toJson(writer, customScalarAdapters,
          value.highlightBannerV2)
    }
  }
}
