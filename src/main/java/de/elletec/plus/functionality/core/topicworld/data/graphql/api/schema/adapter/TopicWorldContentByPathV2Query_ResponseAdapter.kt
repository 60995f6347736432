/*
 * Converts the JSON response of a query for topic-world content by path into nested
 * TopicWorldContentByPathV2Query model objects, and writes those objects back to JSON in a fixed
 * key order. Each nested adapter reads names with selectName in a loop and collects the values
 * into local nullable variables. It then builds the model and forces required fields with !!, so a
 * missing required field throws a NullPointerException. Data leads to TopicWorldByPathV2 and then
 * to Content, whose elements and items are polymorphic: Element, Item and Item3 read __typename
 * first, then rewind the buffered object and hand it to each branch adapter whose type name
 * matches. Several branches rewind again and pass the whole object to fragment adapters from other
 * packages, which works only because those lists are read through obj(true).
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2Impl_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldContentByPathV2Query
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasicImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter

/**
 * Holds one adapter object per model type of the query. Apart from the immutable RESPONSE_NAMES
 * list in each, every nested object is stateless, so they can be shared freely. They refer to each
 * other by name, so the order in which they are declared does not matter.
 */
object TopicWorldContentByPathV2Query_ResponseAdapter {

  /**
   * Adapter for composite [TopicWorldContentByPathV2Query.Data]
   */
  object Data  : Adapter<TopicWorldContentByPathV2Query.Data> {
    /**
     * selectName returns the position of a name in this list, and the when branches below match on
     * that position. Reordering the list without reordering the branches would put values into the
     * wrong variables; the same rule holds for every RESPONSE_NAMES in this object.
     */
    private val RESPONSE_NAMES = listOf("topicWorldByPathV2")

    /**
     * Reads names without opening an object itself, so the reader must already be inside the
     * response object. The loop ends once selectName reports no further index from RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Data {
      var topicWorldByPathV2: TopicWorldContentByPathV2Query.TopicWorldByPathV2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the field reads of
          // TopicWorldByPathV2. There is no nullable() wrapper, so the value is treated as a
          // required object.
          0 -> topicWorldByPathV2 = TopicWorldByPathV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If topicWorldByPathV2 never appeared in the response, the variable is still null, and !!
      // throws instead of returning a partial Data.
      return TopicWorldContentByPathV2Query.Data(
        topicWorldByPathV2 = topicWorldByPathV2!!
      )
    }

    /**
     * Writes only the field name and its value, not the surrounding braces, so the caller must
     * already have begun the enclosing object, just as fromJson expects to be called inside it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Data,
    ) {
      writer.name("topicWorldByPathV2")
      // The same obj() wrapper used for reading emits beginObject and endObject around the nested
      // fields, so the written JSON has the nesting that fromJson reads back.
      TopicWorldByPathV2.obj().toJson(writer, customScalarAdapters, value.topicWorldByPathV2)
    }
  }

  /**
   * Adapter for composite [TopicWorldContentByPathV2Query.TopicWorldByPathV2]
   */
  object TopicWorldByPathV2  : Adapter<TopicWorldContentByPathV2Query.TopicWorldByPathV2> {
    /**
     * A single required field: the content block of the topic world.
     */
    private val RESPONSE_NAMES = listOf("content")

    /**
     * Same loop as Data: the reader is already inside the object that obj() opened in the caller.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.TopicWorldByPathV2 {
      var content: TopicWorldContentByPathV2Query.Content? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content is read with obj() and no nullable(), so a JSON null here is not accepted as
          // an object.
          0 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // content is forced with !!, so a topic world object without content fails the whole parse.
      return TopicWorldContentByPathV2Query.TopicWorldByPathV2(
        content = content!!
      )
    }

    /**
     * Mirrors fromJson: one key, with the nested object written through the same obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.TopicWorldByPathV2,
    ) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapter for composite [Content]
   */
  object Content  : Adapter<TopicWorldContentByPathV2Query.Content> {
    /**
     * "pageInfo" maps to branch 0 and "elements" to branch 1. For
     * {"pageInfo":{...},"elements":[...]} the loop makes two passes and fills both variables.
     * Because selectName matches by name, the two fields are found in either order.
     */
    private val RESPONSE_NAMES = listOf("pageInfo", "elements")

    /**
     * Collects both fields before building the model, so a failure in either nested read aborts
     * the whole Content.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Content {
      var pageInfo: TopicWorldContentByPathV2Query.PageInfo? = null
      var elements: List<TopicWorldContentByPathV2Query.Element>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each array entry goes through obj(true), which buffers the whole element object before
          // Element.fromJson runs. Element needs that buffer because it reads __typename and then
          // rewinds so the branch adapters can reread the same object. The read chain has no
          // nullable() wrapper, so the array and each of its entries are expected to be objects.
          1 -> elements = Element.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: an empty array yields an empty list, while an absent field
      // throws at !!.
      return TopicWorldContentByPathV2Query.Content(
        pageInfo = pageInfo!!,
        elements = elements!!
      )
    }

    /**
     * Writes pageInfo before elements whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Content,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("elements")
      Element.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Adapter for composite [PageInfo]
   */
  object PageInfo  : Adapter<TopicWorldContentByPathV2Query.PageInfo> {
    /**
     * Same two names as PageInfo1, but bound to the separate PageInfo model used by the top-level
     * Content.
     */
    private val RESPONSE_NAMES = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.PageInfo {
      var hasNextPage: kotlin.Boolean? = null
      var totalCount: kotlin.Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter and IntAdapter read JSON primitives. For example,
          // {"hasNextPage":true,"totalCount":42} gives hasNextPage = true and totalCount = 42.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both values are forced, so a page info carrying hasNextPage but no totalCount fails here.
      return TopicWorldContentByPathV2Query.PageInfo(
        hasNextPage = hasNextPage!!,
        totalCount = totalCount!!
      )
    }

    /**
     * Writes the two primitives with the same adapters used for reading, so the JSON types stay
     * Boolean and Int.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Adapter for composite [Element]
   */
  object Element  : Adapter<TopicWorldContentByPathV2Query.Element> {
    /**
     * Only __typename is selected in this first pass. Every other field of the element is left for
     * the branch adapters, which reread the buffered object after rewind().
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Runs on the buffered copy that obj(true) made in Content. Reading the element twice or more
     * depends on that buffer.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Element {
      var typename: String? = null
      // One slot per possible branch. Each condition below tests a single type name, so for one
      // typename at most one of the three slots is filled and the others stay null.
      var onHighlightBannerV2:
          TopicWorldContentByPathV2Query.OnHighlightBannerV2? = null
      var onMultiPurposeTeaserList:
          TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList? = null
      var onTopicWorldBrandNewSeasonEpisodesTeaserList:
          TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList? = null


      // The loop consumes the object up to its end and keeps only __typename. The reader must
      // therefore be rewound before any branch can read the element's own fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An element without __typename cannot be dispatched to any branch, so parsing stops with
      // IllegalStateException rather than returning an element with no type.
      if (typename == null) throw IllegalStateException("__typename was not found")

      // possibleTypes builds a condition over a set of type names, here just "HighlightBannerV2".
      // evaluate receives the operation variables, the adapter context, the typename and null as
      // the path. For {"__typename":"HighlightBannerV2",...} the condition is true, and for any
      // other typename it is false.
      val condition_HighlightBannerV2 = possibleTypes("HighlightBannerV2").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)
      if (condition_HighlightBannerV2) {
        // rewind() moves the buffered reader back to the start of the element so the branch
        // adapter sees every field, including __typename. Without it the adapter would start at
        // the end of the object and find no fields.
        reader.rewind()
        onHighlightBannerV2 = OnHighlightBannerV2.fromJson(reader, customScalarAdapters)
      }

      // The conditions are checked one after another without else. Each one rewinds before
      // reading, so reordering these blocks would not change the result.
      val condition_MultiPurposeTeaserList = possibleTypes("MultiPurposeTeaserList").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)
      if (condition_MultiPurposeTeaserList) {
        reader.rewind()
        onMultiPurposeTeaserList = OnMultiPurposeTeaserList.fromJson(reader, customScalarAdapters)
      }

      // The third possible branch; its adapter reads id, title and content through Content2 rather
      // than Content1.
      val condition_TopicWorldBrandNewSeasonEpisodesTeaserList =
          possibleTypes("TopicWorldBrandNewSeasonEpisodesTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_TopicWorldBrandNewSeasonEpisodesTeaserList) {
        reader.rewind()
        onTopicWorldBrandNewSeasonEpisodesTeaserList =
            OnTopicWorldBrandNewSeasonEpisodesTeaserList.fromJson(reader, customScalarAdapters)
      }

      // typename is known to be non-null here because of the check above. If the typename matches
      // none of the three names, all three branch fields stay null and the element carries only
      // its __typename.
      return TopicWorldContentByPathV2Query.Element(
          __typename = typename,
          onHighlightBannerV2 = onHighlightBannerV2,
          onMultiPurposeTeaserList = onMultiPurposeTeaserList,
          onTopicWorldBrandNewSeasonEpisodesTeaserList =
          onTopicWorldBrandNewSeasonEpisodesTeaserList
      )
    }

    /**
     * Writes the element as one flat object. __typename comes first, then whichever branch is
     * present writes its own fields into the same object without a key of its own. This matches
     * how fromJson reread one object for every branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A branch is written only when present. With an unmatched typename, only __typename is
      // emitted.
      if (value.onHighlightBannerV2 != null) {
        OnHighlightBannerV2.toJson(writer, customScalarAdapters, value.onHighlightBannerV2)
      }
      if (value.onMultiPurposeTeaserList != null) {
        OnMultiPurposeTeaserList.toJson(writer, customScalarAdapters,
            value.onMultiPurposeTeaserList)
      }
      if (value.onTopicWorldBrandNewSeasonEpisodesTeaserList != null) {
        OnTopicWorldBrandNewSeasonEpisodesTeaserList.toJson(writer, customScalarAdapters,
            value.onTopicWorldBrandNewSeasonEpisodesTeaserList)
      }
    }
  }

  /**
   * Adapter for composite [OnHighlightBannerV2]
   */
  object OnHighlightBannerV2  : Adapter<TopicWorldContentByPathV2Query.OnHighlightBannerV2> {
    /**
     * Only __typename is read directly; everything else comes from the HighlightBannerV2 fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reached only after Element has rewound its buffered object, so this read starts at the
     * element's first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnHighlightBannerV2 {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A second rewind is needed because the __typename pass above consumed the object.
      // HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2 must read the same object from its
      // start to pick out its own fields. This relies on the buffered reader supplied through
      // obj(true) in Content.
      reader.rewind()
      val highlightBannerV2 = HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.fromJson(reader, customScalarAdapters)

      // When called from Element, the !! on typename cannot fail, because Element already rejected
      // objects without __typename and this pass rereads that same object.
      return TopicWorldContentByPathV2Query.OnHighlightBannerV2(
        __typename = typename!!,
        highlightBannerV2 = highlightBannerV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnHighlightBannerV2,
    ) {
      // The fragment adapter call below writes its fields straight into the current object, so
      // __typename and the fragment's fields end up side by side in one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.toJson(writer, customScalarAdapters, value.highlightBannerV2)
    }
  }

  /**
   * Adapter for composite [OnMultiPurposeTeaserList]
   */
  object OnMultiPurposeTeaserList  : Adapter<TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList> {
    /**
     * Reads id, title and content from the rewound element object. __typename and other element
     * fields are not listed, so this branch does not collect them.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "content")

    /**
     * Scans the whole element object after the rewind in Element, and picks out only the three
     * names above.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList {
      var id: String? = null
      var title: String? = null
      var content: TopicWorldContentByPathV2Query.Content1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Content1 is a separate model from the top-level Content, even though both carry a
          // pageInfo. Its list is named items and may contain null entries.
          2 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, so a MultiPurposeTeaserList element without a title fails
      // the parse of the whole query at !!.
      return TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList(
        id = id!!,
        title = title!!,
        content = content!!
      )
    }

    /**
     * Writes the three keys into the element object that Element.toJson has already started after
     * __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapter for composite [Content1]
   */
  object Content1  : Adapter<TopicWorldContentByPathV2Query.Content1> {
    /**
     * Page info plus the teaser items of a MultiPurposeTeaserList.
     */
    private val RESPONSE_NAMES = listOf("pageInfo", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Content1 {
      var pageInfo: TopicWorldContentByPathV2Query.PageInfo1? = null
      var items: List<TopicWorldContentByPathV2Query.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          // Read chain from the inside out: obj(true) buffers each item so Item can rewind,
          // nullable() lets a single entry be JSON null, and list() reads the array. For
          // "items":[{...},null] the result is a two-entry list whose second entry is null, while
          // the array itself must be present.
          1 -> items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty items array is accepted as an empty list; a missing items or pageInfo field
      // throws at !!.
      return TopicWorldContentByPathV2Query.Content1(
        pageInfo = pageInfo!!,
        items = items!!
      )
    }

    /**
     * Writes the items through obj(true) as well, so each non-null entry becomes a flat object
     * built by Item.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Content1,
    ) {
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("items")
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * Adapter for composite [PageInfo1]
   */
  object PageInfo1  : Adapter<TopicWorldContentByPathV2Query.PageInfo1> {
    /**
     * Same shape and rules as PageInfo, but bound to the PageInfo1 model used inside Content1.
     */
    private val RESPONSE_NAMES = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.PageInfo1 {
      var hasNextPage: kotlin.Boolean? = null
      var totalCount: kotlin.Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage and totalCount are both forced with !!, exactly as in PageInfo.
      return TopicWorldContentByPathV2Query.PageInfo1(
        hasNextPage = hasNextPage!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.PageInfo1,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Adapter for composite [Item]
   */
  object Item  : Adapter<TopicWorldContentByPathV2Query.Item> {
    /**
     * As in Element, only __typename is selected in the first pass; every other field is left for
     * the branch adapters.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Works only on a buffered item, as supplied by obj(true) in Content1, because every matching
     * branch rewinds before reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Item {
      // typename plus one slot for each of the twelve possible concrete types. Each condition
      // below tests one name, so for a single typename at most one slot is filled.
      var typename: String? = null
      var onMovie: TopicWorldContentByPathV2Query.OnMovie? = null
      var onFormat: TopicWorldContentByPathV2Query.OnFormat? = null
      var onLiveEvent: TopicWorldContentByPathV2Query.OnLiveEvent? = null
      var onEpisode: TopicWorldContentByPathV2Query.OnEpisode? = null
      var onPodcast: TopicWorldContentByPathV2Query.OnPodcast? = null
      var onPodcastEpisode: TopicWorldContentByPathV2Query.OnPodcastEpisode? = null
      var onLiveTvProgramTeaser: TopicWorldContentByPathV2Query.OnLiveTvProgramTeaser? = null
      var onMusicAlbum: TopicWorldContentByPathV2Query.OnMusicAlbum? = null
      var onMusicArtist: TopicWorldContentByPathV2Query.OnMusicArtist? = null
      var onMusicPlaylist: TopicWorldContentByPathV2Query.OnMusicPlaylist? = null
      var onMusicRadio: TopicWorldContentByPathV2Query.OnMusicRadio? = null
      var onTopicWorldV2: TopicWorldContentByPathV2Query.OnTopicWorldV2? = null


      // Consumes the item to its end while keeping only __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Items without __typename are rejected here instead of being returned with every slot
      // empty.
      if (typename == null) throw IllegalStateException("__typename was not found")

      // Example: for {"__typename":"Movie",...} condition_Movie is true, the reader rewinds, and
      // OnMovie rereads the object. The other eleven conditions are false, so their slots stay
      // null.
      val condition_Movie = possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)
      if (condition_Movie) {
        // A rewind comes before each branch read because the __typename loop, and any branch read
        // earlier, leaves the reader at the end of the object.
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }

      // Format items are handed to OnFormat, which passes the whole object to the
      // TeaserFormatBasic fragment adapter.
      val condition_Format = possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)
      if (condition_Format) {
        reader.rewind()
        onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }

      val condition_LiveEvent = possibleTypes("LiveEvent").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_LiveEvent) {
        reader.rewind()
        // OnLiveEvent reads its fields directly from the item object, unlike OnMovie, OnFormat and
        // OnEpisode, which pass the object to fragment adapters.
        onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
      }

      val condition_Episode = possibleTypes("Episode").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_Episode) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }

      // OnPodcast and OnPodcastEpisode each have their own nested categories and image models
      // (Categories and Image versus Categories1 and Image1), even though the shapes overlap.
      val condition_Podcast = possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(),
        typename, customScalarAdapters.adapterContext, null)
      if (condition_Podcast) {
        reader.rewind()
        onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }

      val condition_PodcastEpisode = possibleTypes("PodcastEpisode").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_PodcastEpisode) {
        reader.rewind()
        onPodcastEpisode = OnPodcastEpisode.fromJson(reader, customScalarAdapters)
      }

      // LiveTvProgramTeaser items carry two timestamps, a station and images, read by
      // OnLiveTvProgramTeaser.
      val condition_LiveTvProgramTeaser =
          possibleTypes("LiveTvProgramTeaser").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_LiveTvProgramTeaser) {
        reader.rewind()
        onLiveTvProgramTeaser = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
      }

      val condition_MusicAlbum = possibleTypes("MusicAlbum").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_MusicAlbum) {
        reader.rewind()
        onMusicAlbum = OnMusicAlbum.fromJson(reader, customScalarAdapters)
      }

      val condition_MusicArtist = possibleTypes("MusicArtist").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_MusicArtist) {
        reader.rewind()
        onMusicArtist = OnMusicArtist.fromJson(reader, customScalarAdapters)
      }

      val condition_MusicPlaylist = possibleTypes("MusicPlaylist").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_MusicPlaylist) {
        reader.rewind()
        onMusicPlaylist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
      }

      val condition_MusicRadio = possibleTypes("MusicRadio").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_MusicRadio) {
        reader.rewind()
        onMusicRadio = OnMusicRadio.fromJson(reader, customScalarAdapters)
      }

      // The last of the twelve checks; OnTopicWorldV2 reads id, path, title and a required
      // topicWorldImage object.
      val condition_TopicWorldV2 = possibleTypes("TopicWorldV2").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_TopicWorldV2) {
        reader.rewind()
        onTopicWorldV2 = OnTopicWorldV2.fromJson(reader, customScalarAdapters)
      }

      // The returned Item always carries the non-null typename. An item whose type matches none of
      // the twelve names is kept with every slot null rather than dropped from the list.
      return TopicWorldContentByPathV2Query.Item(
          __typename = typename,
          onMovie = onMovie,
          onFormat = onFormat,
          onLiveEvent = onLiveEvent,
          onEpisode = onEpisode,
          onPodcast = onPodcast,
          onPodcastEpisode = onPodcastEpisode,
          onLiveTvProgramTeaser = onLiveTvProgramTeaser,
          onMusicAlbum = onMusicAlbum,
          onMusicArtist = onMusicArtist,
          onMusicPlaylist = onMusicPlaylist,
          onMusicRadio = onMusicRadio,
          onTopicWorldV2 = onTopicWorldV2
      )
    }

    /**
     * Writes __typename, then the fields of each present slot into the same flat object. Slots are
     * written in declaration order, which only affects key order in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A slot that is null writes nothing, so an unmatched item round-trips as an object holding
      // only __typename.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
      if (value.onLiveEvent != null) {
        OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
      }
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
      if (value.onPodcastEpisode != null) {
        OnPodcastEpisode.toJson(writer, customScalarAdapters, value.onPodcastEpisode)
      }
      if (value.onLiveTvProgramTeaser != null) {
        OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters, value.onLiveTvProgramTeaser)
      }
      if (value.onMusicAlbum != null) {
        OnMusicAlbum.toJson(writer, customScalarAdapters, value.onMusicAlbum)
      }
      if (value.onMusicArtist != null) {
        OnMusicArtist.toJson(writer, customScalarAdapters, value.onMusicArtist)
      }
      if (value.onMusicPlaylist != null) {
        OnMusicPlaylist.toJson(writer, customScalarAdapters, value.onMusicPlaylist)
      }
      if (value.onMusicRadio != null) {
        OnMusicRadio.toJson(writer, customScalarAdapters, value.onMusicRadio)
      }
      if (value.onTopicWorldV2 != null) {
        OnTopicWorldV2.toJson(writer, customScalarAdapters, value.onTopicWorldV2)
      }
    }
  }

  /**
   * Adapter for composite [OnTopicWorldBrandNewSeasonEpisodesTeaserList]
   */
  object OnTopicWorldBrandNewSeasonEpisodesTeaserList  :
      Adapter<TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList> {
    /**
     * Same field names as OnMultiPurposeTeaserList, but content is read through Content2, which
     * has no pageInfo and holds Item3 entries.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList {
      var id: String? = null
      var title: String? = null
      var content: TopicWorldContentByPathV2Query.Content2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // content has no nullable() wrapper, and the !! below also requires it to be present.
          2 -> content = Content2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title and content are all forced, so any missing one aborts the parse.
      return TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList(
        id = id!!,
        title = title!!,
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content")
      Content2.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapter for composite [Content2]
   */
  object Content2  : Adapter<TopicWorldContentByPathV2Query.Content2> {
    /**
     * Only an items list; unlike Content and Content1 there is no page info here.
     */
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Content2 {
      var items: List<TopicWorldContentByPathV2Query.Item3?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Items are buffered with obj(true) because Item3 rewinds after reading __typename.
          // nullable() allows single null entries, and list() requires the array itself.
          0 -> items = Item3.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing items field throws at !!; "items":[] gives an empty list.
      return TopicWorldContentByPathV2Query.Content2(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Content2,
    ) {
      writer.name("items")
      Item3.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  /**
   * Adapter for composite [Item3]
   */
  object Item3  : Adapter<TopicWorldContentByPathV2Query.Item3> {
    /**
     * Same first pass as Item, limited to __typename.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Item3 {
      var typename: String? = null
      // Only one branch exists here: entries whose typename is Episode get onEpisode, and every
      // other typename yields an Item3 whose onEpisode is null.
      var onEpisode: TopicWorldContentByPathV2Query.OnEpisode1? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (typename == null) throw IllegalStateException("__typename was not found")

      // Tests the same type name "Episode" as Item does, but dispatches to OnEpisode1, which
      // builds the separate OnEpisode1 model.
      val condition_Episode = possibleTypes("Episode").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
      if (condition_Episode) {
        reader.rewind()
        onEpisode = OnEpisode1.fromJson(reader, customScalarAdapters)
      }

      // typename was checked above, so it is passed without !!.
      return TopicWorldContentByPathV2Query.Item3(
          __typename = typename,
          onEpisode = onEpisode
      )
    }

    /**
     * Writes __typename and, only for an Episode entry, the episode fragment fields into the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Item3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEpisode != null) {
        OnEpisode1.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  /**
   * Adapter for composite [OnEpisode1]
   */
  object OnEpisode1  : Adapter<TopicWorldContentByPathV2Query.OnEpisode1> {
    /**
     * Reads __typename only; the rest of the episode comes from the TeaserFormatEpisode fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnEpisode1 {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered item so TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode
      // reads every field of the episode object, not only those after __typename.
      reader.rewind()
      val teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)

      // typename is forced, but on the path from Item3 it is always present, because Item3 rejects
      // objects without it before this branch runs.
      return TopicWorldContentByPathV2Query.OnEpisode1(
        __typename = typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnEpisode1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the current object next to the __typename written just
      // above.
      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * Adapter for composite [OnTopicWorldV2]
   */
  object OnTopicWorldV2  : Adapter<TopicWorldContentByPathV2Query.OnTopicWorldV2> {
    /**
     * Four fields read from the rewound item object; none of them is __typename.
     */
    private val RESPONSE_NAMES = listOf("id", "path", "title", "topicWorldImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnTopicWorldV2 {
      var id: String? = null
      var path: String? = null
      var title: String? = null
      var topicWorldImage: TopicWorldContentByPathV2Query.TopicWorldImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // topicWorldImage has no nullable() wrapper, so it must be a JSON object, and the !!
          // below also requires it to be present.
          3 -> topicWorldImage = TopicWorldImage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four values are forced; a topic world item without a path, for example, fails the
      // parse.
      return TopicWorldContentByPathV2Query.OnTopicWorldV2(
        id = id!!,
        path = path!!,
        title = title!!,
        topicWorldImage = topicWorldImage!!
      )
    }

    /**
     * Writes the keys in list order, with the image as a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnTopicWorldV2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("topicWorldImage")
      TopicWorldImage.obj().toJson(writer, customScalarAdapters, value.topicWorldImage)
    }
  }

  /**
   * Adapter for composite [TopicWorldImage]
   */
  object TopicWorldImage  : Adapter<TopicWorldContentByPathV2Query.TopicWorldImage> {
    /**
     * logo is optional and thumbnail is required.
     */
    private val RESPONSE_NAMES = listOf("logo", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.TopicWorldImage {
      var logo: String? = null
      var thumbnail: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logo is read with NullableStringAdapter and stays nullable in the model, while
          // thumbnail uses StringAdapter and is forced with !!. So {"logo":null,"thumbnail":"x"}
          // is accepted, but an image without thumbnail throws.
          0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.TopicWorldImage(
        logo = logo,
        thumbnail = thumbnail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.TopicWorldImage,
    ) {
      writer.name("logo")
      // NullableStringAdapter writes JSON null when logo is null, so the logo key is always
      // present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Adapter for composite [Item1]
   */
  object Item1  : Adapter<TopicWorldContentByPathV2Query.Item1> {
    /**
     * Item1 entries come from Categories, the categories list of OnPodcast, even though Item1 is
     * declared here before that adapter.
     */
    private val RESPONSE_NAMES = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Item1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title may be null. Both {} and {"title":null} give Item1(title = null), since nothing
          // forces the value.
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returned as is, without !!, so a category entry never fails on a missing title.
      return TopicWorldContentByPathV2Query.Item1(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Item1,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for composite [OnMusicRadio]
   */
  object OnMusicRadio  : Adapter<TopicWorldContentByPathV2Query.OnMusicRadio> {
    /**
     * Five fields, of which only images is optional; id, title, name and artistName are all forced
     * with !! below.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "images", "name", "artistName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMusicRadio {
      var id: String? = null
      var title: String? = null
      var images: List<TopicWorldContentByPathV2Query.Image5>? = null
      var name: String? = null
      var artistName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The read chain obj().list().nullable() accepts a JSON null for the whole images array
          // and then yields null, but expects each entry in a present array to be an object.
          // "images":[] yields an empty list.
          2 -> images = Image5.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> artistName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // images is passed without !!, so a missing images field leaves it null instead of failing.
      return TopicWorldContentByPathV2Query.OnMusicRadio(
        id = id!!,
        title = title!!,
        images = images,
        name = name!!,
        artistName = artistName!!
      )
    }

    /**
     * Writes all five keys; images is written as JSON null when the model holds null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMusicRadio,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("images")
      Image5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("artistName")
      StringAdapter.toJson(writer, customScalarAdapters, value.artistName)
    }
  }

  /**
   * Adapter for composite [Image5]
   */
  object Image5  : Adapter<TopicWorldContentByPathV2Query.Image5> {
    /**
     * size and url are both required strings. Image4, Image3 and Image2 repeat this shape, each
     * bound to its own model class.
     */
    private val RESPONSE_NAMES = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image5 {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either string missing throws at !!, which in turn aborts the parse of the enclosing images
      // list.
      return TopicWorldContentByPathV2Query.Image5(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image5,
    ) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [OnMusicPlaylist]
   */
  object OnMusicPlaylist  : Adapter<TopicWorldContentByPathV2Query.OnMusicPlaylist> {
    /**
     * Playlists carry a required tracksCount in addition to id and title; images are optional.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "tracksCount", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMusicPlaylist {
      var id: String? = null
      var title: String? = null
      var tracksCount: kotlin.Int? = null
      var images: List<TopicWorldContentByPathV2Query.Image4>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // tracksCount is read with IntAdapter and forced below; "tracksCount":12 yields 12.
          2 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable-array chain as in OnMusicRadio: a null array gives null, while entries
          // must be objects with size and url.
          3 -> images = Image4.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // images is the only value left unforced.
      return TopicWorldContentByPathV2Query.OnMusicPlaylist(
        id = id!!,
        title = title!!,
        tracksCount = tracksCount!!,
        images = images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMusicPlaylist,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)

      writer.name("images")
      Image4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter for composite [Image4]
   */
  object Image4  : Adapter<TopicWorldContentByPathV2Query.Image4> {
    /**
     * Image shape for playlists; both strings are required.
     */
    private val RESPONSE_NAMES = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image4 {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Image4(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image4,
    ) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [OnMusicArtist]
   */
  object OnMusicArtist  : Adapter<TopicWorldContentByPathV2Query.OnMusicArtist> {
    /**
     * Unlike the album and playlist branches, artists expose name instead of title.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMusicArtist {
      var id: String? = null
      var name: String? = null
      var images: List<TopicWorldContentByPathV2Query.Image3>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing images array yields null; each present entry is read by Image3.
          2 -> images = Image3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and name are forced; images may stay null.
      return TopicWorldContentByPathV2Query.OnMusicArtist(
        id = id!!,
        name = name!!,
        images = images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMusicArtist,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("images")
      Image3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter for composite [Image3]
   */
  object Image3  : Adapter<TopicWorldContentByPathV2Query.Image3> {
    /**
     * Image shape for artists; both strings are required.
     */
    private val RESPONSE_NAMES = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image3 {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Image3(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image3,
    ) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [OnMusicAlbum]
   */
  object OnMusicAlbum  : Adapter<TopicWorldContentByPathV2Query.OnMusicAlbum> {
    /**
     * Albums combine required id and title with an optional image list and an optional artist.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "images", "artist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMusicAlbum {
      var id: String? = null
      var title: String? = null
      var images: List<TopicWorldContentByPathV2Query.Image2>? = null
      var artist: TopicWorldContentByPathV2Query.Artist? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable-array chain as the other music branches, with entries read by Image2.
          2 -> images = Image2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // artist is wrapped in nullable() and left without !!, so "artist":null or a missing
          // artist yields null. An artist object that is present must still carry a name, because
          // Artist forces it.
          3 -> artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are forced; images and artist pass through as read.
      return TopicWorldContentByPathV2Query.OnMusicAlbum(
        id = id!!,
        title = title!!,
        images = images,
        artist = artist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMusicAlbum,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("images")
      Image2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.images)

      writer.name("artist")
      Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }

  /**
   * Adapter for composite [Image2]
   */
  object Image2  : Adapter<TopicWorldContentByPathV2Query.Image2> {
    /**
     * Image shape for albums; both strings are required.
     */
    private val RESPONSE_NAMES = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image2 {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Image2(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image2,
    ) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [Artist]
   */
  object Artist  : Adapter<TopicWorldContentByPathV2Query.Artist> {
    /**
     * The nested artist of an album, holding only its name.
     */
    private val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Artist {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name is read with StringAdapter and forced below, so an artist object without name
          // fails.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Artist(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Artist,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for composite [OnLiveTvProgramTeaser]
   */
  object OnLiveTvProgramTeaser  : Adapter<TopicWorldContentByPathV2Query.OnLiveTvProgramTeaser> {
    /**
     * Seven fields, all required by the !! forcing below; station and liveTvImages are nested
     * objects read by Station and LiveTvImages.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "description", "startTime", "endTime",
        "station", "liveTvImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnLiveTvProgramTeaser {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var startTime: kotlinx.datetime.Instant? = null
      var endTime: kotlinx.datetime.Instant? = null
      var station: TopicWorldContentByPathV2Query.Station? = null
      var liveTvImages: TopicWorldContentByPathV2Query.LiveTvImages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // KotlinxInstantAdapter converts the scalar into a kotlinx.datetime.Instant. startTime
          // and endTime are read independently, and no ordering between them is checked here.
          3 -> startTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          5 -> station = Station.obj().fromJson(reader, customScalarAdapters)
          6 -> liveTvImages = LiveTvImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is forced, so a missing timestamp or nested object aborts the parse of the
      // whole item.
      return TopicWorldContentByPathV2Query.OnLiveTvProgramTeaser(
        id = id!!,
        title = title!!,
        description = description!!,
        startTime = startTime!!,
        endTime = endTime!!,
        station = station!!,
        liveTvImages = liveTvImages!!
      )
    }

    /**
     * Writes the seven keys in list order, with station and images as nested objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnLiveTvProgramTeaser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("startTime")
      // The timestamps are written back through KotlinxInstantAdapter, the same adapter that read
      // them.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startTime)

      writer.name("endTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endTime)

      writer.name("station")
      Station.obj().toJson(writer, customScalarAdapters, value.station)

      writer.name("liveTvImages")
      LiveTvImages.obj().toJson(writer, customScalarAdapters, value.liveTvImages)
    }
  }

  /**
   * Adapter for composite [LiveTvImages]
   */
  object LiveTvImages  : Adapter<TopicWorldContentByPathV2Query.LiveTvImages> {
    /**
     * Two required image URLs and one optional logo URL.
     */
    private val RESPONSE_NAMES = listOf("portraitUrl", "landscapeUrl", "logoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.LiveTvImages {
      var portraitUrl: String? = null
      var landscapeUrl: String? = null
      var logoUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoUrl is the only optional URL here; portraitUrl and landscapeUrl are forced with !!
          // below.
          2 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.LiveTvImages(
        portraitUrl = portraitUrl!!,
        landscapeUrl = landscapeUrl!!,
        logoUrl = logoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.LiveTvImages,
    ) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)

      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)

      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * Adapter for composite [Station]
   */
  object Station  : Adapter<TopicWorldContentByPathV2Query.Station> {
    /**
     * Station details of a live TV program: a premium flag and a channel type.
     */
    private val RESPONSE_NAMES = listOf("isPremium", "channelType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Station {
      var isPremium: kotlin.Boolean? = null
      var channelType: ChannelType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // channelType is converted by ChannelType_ResponseAdapter into the ChannelType type;
          // isPremium is a required Boolean read just above.
          1 -> channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Station(
        isPremium = isPremium!!,
        channelType = channelType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Station,
    ) {
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)

      writer.name("channelType")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)
    }
  }

  /**
   * Adapter for composite [OnLiveEvent]
   */
  object OnLiveEvent  : Adapter<TopicWorldContentByPathV2Query.OnLiveEvent> {
    /**
     * Nine fields. eventSubCategory and requiredPermission are read as plain strings, and the
     * three timestamps all go through KotlinxInstantAdapter.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "description", "eventSubCategory",
        "requiredPermission", "streamStart", "streamEnd", "displayStreamStart", "liveEventImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnLiveEvent {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var eventSubCategory: String? = null
      var requiredPermission: String? = null
      var streamStart: kotlinx.datetime.Instant? = null
      var streamEnd: kotlinx.datetime.Instant? = null
      // displayStreamStart is a third Instant kept apart from streamStart and streamEnd.
      var displayStreamStart: kotlinx.datetime.Instant? = null
      var liveEventImages: TopicWorldContentByPathV2Query.LiveEventImages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // Read independently of the other two timestamps; nothing here relates
          // displayStreamStart to streamStart or streamEnd.
          7 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          8 -> liveEventImages = LiveEventImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field, including liveEventImages, is required, even though the two artworks inside
      // liveEventImages may each be null.
      return TopicWorldContentByPathV2Query.OnLiveEvent(
        id = id!!,
        title = title!!,
        description = description!!,
        eventSubCategory = eventSubCategory!!,
        requiredPermission = requiredPermission!!,
        streamStart = streamStart!!,
        streamEnd = streamEnd!!,
        displayStreamStart = displayStreamStart!!,
        liveEventImages = liveEventImages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnLiveEvent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)

      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)

      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)

      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)

      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)

      writer.name("liveEventImages")
      LiveEventImages.obj().toJson(writer, customScalarAdapters, value.liveEventImages)
    }
  }

  /**
   * Adapter for composite [LiveEventImages]
   */
  object LiveEventImages  : Adapter<TopicWorldContentByPathV2Query.LiveEventImages> {
    /**
     * Holds two optional artwork objects.
     */
    private val RESPONSE_NAMES = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.LiveEventImages {
      var artworkLandscape: TopicWorldContentByPathV2Query.ArtworkLandscape? = null
      var artworkPortrait: TopicWorldContentByPathV2Query.ArtworkPortrait? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each artwork is wrapped in nullable(), so "artworkLandscape":null yields null. Since
          // neither variable is forced, a missing artwork yields null as well.
          0 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.LiveEventImages(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.LiveEventImages,
    ) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)

      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
    }
  }

  /**
   * Adapter for composite [ArtworkPortrait]
   */
  object ArtworkPortrait  : Adapter<TopicWorldContentByPathV2Query.ArtworkPortrait> {
    /**
     * Optional artwork with a single optional URL.
     */
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.ArtworkPortrait {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url may itself be null, so a portrait artwork object can exist without a URL.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.ArtworkPortrait(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.ArtworkPortrait,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [ArtworkLandscape]
   */
  object ArtworkLandscape  : Adapter<TopicWorldContentByPathV2Query.ArtworkLandscape> {
    /**
     * Same shape and rules as ArtworkPortrait, for the landscape artwork.
     */
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.ArtworkLandscape {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null url is accepted and kept as null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.ArtworkLandscape(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.ArtworkLandscape,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [OnEpisode]
   */
  object OnEpisode  : Adapter<TopicWorldContentByPathV2Query.OnEpisode> {
    /**
     * Only __typename is read directly; the episode fields come from the TeaserFormatEpisode
     * fragment adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnEpisode {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same delegation as OnEpisode1: after the rewind, the episode fragment adapter reads the
      // whole item object. OnEpisode and OnEpisode1 differ only in which model they build.
      reader.rewind()
      val teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)

      // typename cannot be missing on the path from Item, which checks for it before dispatching.
      return TopicWorldContentByPathV2Query.OnEpisode(
        __typename = typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnEpisode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * Adapter for composite [OnPodcastEpisode]
   */
  object OnPodcastEpisode  : Adapter<TopicWorldContentByPathV2Query.OnPodcastEpisode> {
    /**
     * Six fields: four required scalars or enum values, a required podcast object and an optional
     * image.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "description", "podcast", "mediaTier",
        "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnPodcastEpisode {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var podcast: TopicWorldContentByPathV2Query.Podcast? = null
      var mediaTier: MediaTier? = null
      var image: TopicWorldContentByPathV2Query.Image1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // podcast is a required nested object holding only categories, read by the Podcast
          // adapter.
          3 -> podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          // mediaTier is converted by MediaTier_ResponseAdapter into the MediaTier type and forced
          // below.
          4 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // image is wrapped in nullable() and not forced, so a podcast episode without an image
          // is accepted.
          5 -> image = Image1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.OnPodcastEpisode(
        id = id!!,
        title = title!!,
        description = description!!,
        podcast = podcast!!,
        mediaTier = mediaTier!!,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnPodcastEpisode,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)

      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)

      writer.name("image")
      Image1.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Adapter for composite [Image1]
   */
  object Image1  : Adapter<TopicWorldContentByPathV2Query.Image1> {
    /**
     * Holds one optional xlarge entry.
     */
    private val RESPONSE_NAMES = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image1 {
      var xlarge: TopicWorldContentByPathV2Query.Xlarge1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both levels are optional: image may be null in OnPodcastEpisode, and xlarge may be
          // null inside it. An xlarge object that is present must still have a url, because
          // Xlarge1 forces it.
          0 -> xlarge = Xlarge1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Image1(
        xlarge = xlarge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image1,
    ) {
      writer.name("xlarge")
      Xlarge1.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Adapter for composite [Xlarge1]
   */
  object Xlarge1  : Adapter<TopicWorldContentByPathV2Query.Xlarge1> {
    /**
     * A single required URL.
     */
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Xlarge1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing url throws here and aborts the enclosing image.
      return TopicWorldContentByPathV2Query.Xlarge1(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Xlarge1,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [Podcast]
   */
  object Podcast  : Adapter<TopicWorldContentByPathV2Query.Podcast> {
    /**
     * The nested podcast of an episode, reduced to its categories.
     */
    private val RESPONSE_NAMES = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Podcast {
      var categories: TopicWorldContentByPathV2Query.Categories1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categories = Categories1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // categories is forced, so a podcast object without categories fails.
      return TopicWorldContentByPathV2Query.Podcast(
        categories = categories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Podcast,
    ) {
      writer.name("categories")
      Categories1.obj().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Adapter for composite [Categories1]
   */
  object Categories1  : Adapter<TopicWorldContentByPathV2Query.Categories1> {
    /**
     * A required list of optional Item2 entries.
     */
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Categories1 {
      var items: List<TopicWorldContentByPathV2Query.Item2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is called without buffering because Item2 never rewinds. nullable() permits null
          // entries, and the array itself is required by the !! below.
          0 -> items = Item2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Categories1(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Categories1,
    ) {
      writer.name("items")
      Item2.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for composite [Item2]
   */
  object Item2  : Adapter<TopicWorldContentByPathV2Query.Item2> {
    /**
     * Category entry of a podcast episode with one optional title.
     */
    private val RESPONSE_NAMES = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Item2 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // {"title":null} and {} both give Item2(title = null).
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Item2(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Item2,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for composite [OnPodcast]
   */
  object OnPodcast  : Adapter<TopicWorldContentByPathV2Query.OnPodcast> {
    /**
     * Six fields, matching OnPodcastEpisode except that categories is read directly instead of
     * through a nested podcast.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "description", "categories", "mediaTier",
        "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnPodcast {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      // Categories here is a different model from Categories1 used by podcast episodes.
      var categories: TopicWorldContentByPathV2Query.Categories? = null
      var mediaTier: MediaTier? = null
      var image: TopicWorldContentByPathV2Query.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // categories has no nullable() wrapper and is forced below, so it must be present as an
          // object.
          3 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          4 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // image is optional, as in OnPodcastEpisode, but is read into the Image model.
          5 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.OnPodcast(
        id = id!!,
        title = title!!,
        description = description!!,
        categories = categories!!,
        mediaTier = mediaTier!!,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnPodcast,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)

      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)

      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Adapter for composite [Image]
   */
  object Image  : Adapter<TopicWorldContentByPathV2Query.Image> {
    /**
     * Holds one optional xlarge entry for a podcast image.
     */
    private val RESPONSE_NAMES = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Image {
      var xlarge: TopicWorldContentByPathV2Query.Xlarge? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing xlarge gives null; a present one is read by Xlarge and needs a url.
          0 -> xlarge = Xlarge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Image(
        xlarge = xlarge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Image,
    ) {
      writer.name("xlarge")
      Xlarge.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Adapter for composite [Xlarge]
   */
  object Xlarge  : Adapter<TopicWorldContentByPathV2Query.Xlarge> {
    /**
     * A single required URL for the podcast image.
     */
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Xlarge {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Xlarge(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Xlarge,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for composite [Categories]
   */
  object Categories  : Adapter<TopicWorldContentByPathV2Query.Categories> {
    /**
     * A required list of optional Item1 entries for podcast categories.
     */
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.Categories {
      var items: List<TopicWorldContentByPathV2Query.Item1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not buffered, because Item1 reads its fields in one pass; null entries are kept as
          // null in the list.
          0 -> items = Item1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopicWorldContentByPathV2Query.Categories(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.Categories,
    ) {
      writer.name("items")
      Item1.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for composite [OnMovie]
   */
  object OnMovie  : Adapter<TopicWorldContentByPathV2Query.OnMovie> {
    /**
     * Only __typename is read directly; the movie fields come from the TeaserMovie fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnMovie {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered item so TeaserMovieImpl_ResponseAdapter.TeaserMovie sees the whole
      // movie object from its first field.
      reader.rewind()
      val teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters)

      // On the path from Item, typename is already known to be present, so the !! cannot fail
      // there.
      return TopicWorldContentByPathV2Query.OnMovie(
        __typename = typename!!,
        teaserMovie = teaserMovie
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnMovie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie)
    }
  }

  /**
   * Adapter for composite [OnFormat]
   */
  object OnFormat  : Adapter<TopicWorldContentByPathV2Query.OnFormat> {
    /**
     * Only __typename is read directly; the format fields come from the TeaserFormatBasic fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicWorldContentByPathV2Query.OnFormat {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic read every field
      // of the format object, not only those after __typename.
      reader.rewind()
      val teaserFormatBasic = TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.fromJson(reader, customScalarAdapters)

      return TopicWorldContentByPathV2Query.OnFormat(
        __typename = typename!!,
        teaserFormatBasic = teaserFormatBasic
      )
    }

    /**
     * Writes __typename and the fragment fields into one flat object, matching the single object
     * that fromJson reread.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TopicWorldContentByPathV2Query.OnFormat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.toJson(writer, customScalarAdapters, value.teaserFormatBasic)
    }
  }
}
