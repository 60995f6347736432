/*
 * Reads the JSON response of GetWidgetsForVideosQuery into its Kotlin model and writes that model
 * back as JSON, using one Apollo Adapter object per model type. Reading starts at Data and goes
 * down through EditorialView, Widgets and the list of widget Items, then into per-widget-type
 * adapters, their element lists and fragment adapters defined in other packages. Each fromJson
 * fills nullable locals from a selectName loop over its RESPONSE_NAMES and then enforces required
 * fields with !!. Polymorphic objects read __typename first, rewind a buffered reader and re-read
 * the same object once per matching type. Some of those passes also depend on the
 * skipWatchFavoritesAndContinuations variable carried in customScalarAdapters.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.and
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.not
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.variable

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2Impl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetList
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.WidgetList_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEventImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTvImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovieImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternalImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2Impl_ResponseAdapter

import kotlinx.datetime.Instant

/**
 * Holds only nested adapter objects with no mutable state. Every fromJson keeps its progress in
 * local variables, so one adapter object can parse any number of responses one after another.
 */
public object GetWidgetsForVideosQuery_ResponseAdapter {
  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Data : Adapter<GetWidgetsForVideosQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns for it, and the when
     * branches below are keyed on those numbers. Reordering the list without renumbering the
     * branches would store values in the wrong locals; the same rule holds for every
     * RESPONSE_NAMES in this object.
     */
    private val RESPONSE_NAMES: List<String> = listOf("editorialView")

    /**
     * selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has no
     * keys left, and the else branch turns that into the loop's exit. If editorialView never
     * appeared, _editorialView is still null at construction and the !! throws
     * NullPointerException, so a response without it fails as a whole instead of giving a partial
     * model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Data {
      var _editorialView: GetWidgetsForVideosQuery.EditorialView? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the wrapped adapter consume the braces of the nested JSON object. It is
          // the unbuffered form because EditorialView reads each key once and never rewinds.
          0 -> _editorialView = EditorialView.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.Data(
        editorialView = _editorialView!!
      )
    }

    /**
     * Writes the key, then lets the same obj() wrapper used for reading open and close the nested
     * object. This keeps the written shape identical to the shape fromJson accepts.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Data,
    ) {
      writer.name("editorialView")
      EditorialView.obj().toJson(writer, customScalarAdapters,
          value.editorialView)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object EditorialView : Adapter<GetWidgetsForVideosQuery.EditorialView> {
    /**
     * title is read through NullableStringAdapter and kept without !!, so widgets is the only key
     * this object must contain.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "widgets")

    /**
     * For input such as {"title": null, "widgets": {...}} the result has a null title and parsed
     * widgets. If the widgets key is missing, _widgets stays null and the !! in the constructor
     * call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.EditorialView {
      var _title: String? = null
      var _widgets: GetWidgetsForVideosQuery.Widgets? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _widgets = Widgets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.EditorialView(
        title = _title,
        widgets = _widgets!!
      )
    }

    /**
     * title is always written, as an explicit JSON null when the model holds none, so the written
     * object keeps both keys even in that case.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.EditorialView,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("widgets")
      Widgets.obj().toJson(writer, customScalarAdapters, value.widgets)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Widgets : Adapter<GetWidgetsForVideosQuery.Widgets> {
    /**
     * Both keys are required by the !! assertions in fromJson. The list entries are the
     * polymorphic widget objects handled by Item.
     */
    private val RESPONSE_NAMES: List<String> = listOf("items", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Widgets {
      var _items: List<GetWidgetsForVideosQuery.Item?>? = null
      var _pageInfo: GetWidgetsForVideosQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array entry goes through Item.obj(true). The true buffers the whole widget object
          // so that Item.fromJson can rewind to its start several times. nullable() lets a JSON
          // null entry through as a Kotlin null instead of failing, and list() applies all of this
          // to every element of the array.
          0 -> _items = Item.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items and pageInfo are both required. An empty items list is accepted, and null entries
      // inside it are dropped.
      return GetWidgetsForVideosQuery.Widgets(
        items = _items!!.filterNotNull(),
        pageInfo = _pageInfo!!
      )
    }

    /**
     * The model list holds no nulls after reading, yet it is written through the same nullable
     * list adapter used for reading, so the read and write paths share one adapter chain.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Widgets,
    ) {
      writer.name("items")
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object PageInfo : Adapter<GetWidgetsForVideosQuery.PageInfo> {
    /**
     * Both fields use non-null scalar adapters and both are asserted with !!, so a pageInfo object
     * lacking either key fails the parse.
     */
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _totalCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        totalCount = _totalCount!!
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. For example, a PageInfo(hasNextPage = true,
     * totalCount = 12) becomes {"hasNextPage": true, "totalCount": 12} inside the object opened by
     * the caller's obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Item : Adapter<GetWidgetsForVideosQuery.Item> {
    /**
     * Only __typename and id are taken in this first pass. Every other key of the widget object is
     * skipped here and read later by the type-specific adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Example: __typename "TeaserWidget" passes only the TeaserWidget test, so the reader is
     * rewound once and onTeaserWidget is filled while the other eight fragment fields stay null. A
     * __typename that passes none of the nine tests still gives an Item, with only __typename and
     * id set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Item {
      var __typename: String? = null
      var _id: String? = null
      // There is one slot per inline fragment. Each slot stays null unless its test below passes,
      // and the model keeps them as independent nullable fields, not as a single chosen variant.
      var onHighlightWidget: GetWidgetsForVideosQuery.OnHighlightWidget? = null
      var onWidgetContinue: GetWidgetsForVideosQuery.OnWidgetContinue? = null
      var onTeaserWidget: GetWidgetsForVideosQuery.OnTeaserWidget? = null
      var onBrandNewSeasonEpisodesWidget: GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget? =
          null
      var onSavedFavoriteWidget: GetWidgetsForVideosQuery.OnSavedFavoriteWidget? = null
      var onLiveTVStationsWidget: GetWidgetsForVideosQuery.OnLiveTVStationsWidget? = null
      var onLiveEventWidget: GetWidgetsForVideosQuery.OnLiveEventWidget? = null
      var onTopicWorldTeaserWidget: GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget? = null
      var onHighlightBannerWidgetV2: GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When the first pass found no __typename, check throws IllegalStateException with this
      // message before any type test runs, because every test below is evaluated against that
      // value.
      check(__typename != null) {
        "__typename was not found"
      }
      // possibleTypes("HighlightWidget") passes when __typename is in its set, which here holds
      // only that one name. evaluate also receives the query variables and the adapter context
      // from customScalarAdapters, which the variable-gated branches further down need.
      if (possibleTypes("HighlightWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass left the buffered reader past __typename and id. rewind moves it back to
        // the start of the widget object so that OnHighlightWidget sees every key. Without it, the
        // fragment adapter would start where the previous pass stopped and find no fields to read.
        reader.rewind()
        onHighlightWidget = OnHighlightWidget.fromJson(reader, customScalarAdapters)
      }
      // This branch needs both the type match and a false skipWatchFavoritesAndContinuations
      // variable. With the variable set to true, a WidgetContinue widget still gives an Item with
      // __typename and id, but onWidgetContinue stays null.
      if (and(possibleTypes("WidgetContinue"),
          not(variable("skipWatchFavoritesAndContinuations"))).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWidgetContinue = OnWidgetContinue.fromJson(reader, customScalarAdapters)
      }
      // The tests are separate ifs, not else-ifs, so any branch whose test passes re-reads the
      // object after its own rewind. Because each test here names a different single type, at most
      // one of them can pass for a given __typename.
      if (possibleTypes("TeaserWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTeaserWidget = OnTeaserWidget.fromJson(reader, customScalarAdapters)
      }
      // The result is assigned across two lines, but the branch follows the same rewind-then-read
      // steps as the others.
      if (possibleTypes("BrandNewSeasonEpisodesWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBrandNewSeasonEpisodesWidget =
            OnBrandNewSeasonEpisodesWidget.fromJson(reader, customScalarAdapters)
      }
      // This branch uses the same skip variable as the WidgetContinue branch, so a single variable
      // leaves out both widget kinds at once, while every other widget type is unaffected.
      if (and(possibleTypes("SavedFavoriteWidget"),
          not(variable("skipWatchFavoritesAndContinuations"))).evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSavedFavoriteWidget = OnSavedFavoriteWidget.fromJson(reader, customScalarAdapters)
      }
      // A LiveTVStationsWidget is read by OnLiveTVStationsWidget, whose list key is stations
      // rather than elements.
      if (possibleTypes("LiveTVStationsWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveTVStationsWidget = OnLiveTVStationsWidget.fromJson(reader, customScalarAdapters)
      }
      // The LiveEventWidget adapter additionally requires a type field read through
      // WidgetList_ResponseAdapter.
      if (possibleTypes("LiveEventWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveEventWidget = OnLiveEventWidget.fromJson(reader, customScalarAdapters)
      }
      // TopicWorldTeaserWidget entries lead to Element6, which in turn reads OnTopicWorldV2 for
      // every entry.
      if (possibleTypes("TopicWorldTeaserWidget").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTopicWorldTeaserWidget =
            OnTopicWorldTeaserWidget.fromJson(reader, customScalarAdapters)
      }
      // This last test hands the object to an adapter that reads a fragment from the banner
      // package instead of listing its own fields.
      if (possibleTypes("HighlightBannerWidgetV2").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onHighlightBannerWidgetV2 =
            OnHighlightBannerWidgetV2.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no !! here because the earlier check smart-casts it to non-null. id, in
      // contrast, is asserted only here, after all fragment passes, so an item without id is fully
      // parsed before failing with NullPointerException.
      return GetWidgetsForVideosQuery.Item(
        __typename = __typename,
        id = _id!!,
        onHighlightWidget = onHighlightWidget,
        onWidgetContinue = onWidgetContinue,
        onTeaserWidget = onTeaserWidget,
        onBrandNewSeasonEpisodesWidget = onBrandNewSeasonEpisodesWidget,
        onSavedFavoriteWidget = onSavedFavoriteWidget,
        onLiveTVStationsWidget = onLiveTVStationsWidget,
        onLiveEventWidget = onLiveEventWidget,
        onTopicWorldTeaserWidget = onTopicWorldTeaserWidget,
        onHighlightBannerWidgetV2 = onHighlightBannerWidgetV2
      )
    }

    /**
     * Writes __typename and id, then lets each non-null fragment adapter add its keys straight
     * into the same JSON object, without a name of its own. The output is therefore one flat
     * object, as in the response, not one nested object per fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // A null fragment field is skipped entirely, so a widget whose type matched nothing is
      // written with only __typename and id.
      if (value.onHighlightWidget != null) {
        OnHighlightWidget.toJson(writer, customScalarAdapters, value.onHighlightWidget)
      }
      if (value.onWidgetContinue != null) {
        OnWidgetContinue.toJson(writer, customScalarAdapters, value.onWidgetContinue)
      }
      if (value.onTeaserWidget != null) {
        OnTeaserWidget.toJson(writer, customScalarAdapters, value.onTeaserWidget)
      }
      if (value.onBrandNewSeasonEpisodesWidget != null) {
        OnBrandNewSeasonEpisodesWidget.toJson(writer, customScalarAdapters,
            value.onBrandNewSeasonEpisodesWidget)
      }
      if (value.onSavedFavoriteWidget != null) {
        OnSavedFavoriteWidget.toJson(writer, customScalarAdapters,
            value.onSavedFavoriteWidget)
      }
      if (value.onLiveTVStationsWidget != null) {
        OnLiveTVStationsWidget.toJson(writer, customScalarAdapters,
            value.onLiveTVStationsWidget)
      }
      if (value.onLiveEventWidget != null) {
        OnLiveEventWidget.toJson(writer, customScalarAdapters, value.onLiveEventWidget)
      }
      if (value.onTopicWorldTeaserWidget != null) {
        OnTopicWorldTeaserWidget.toJson(writer, customScalarAdapters,
            value.onTopicWorldTeaserWidget)
      }
      if (value.onHighlightBannerWidgetV2 != null) {
        OnHighlightBannerWidgetV2.toJson(writer, customScalarAdapters,
            value.onHighlightBannerWidgetV2)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnHighlightWidget : Adapter<GetWidgetsForVideosQuery.OnHighlightWidget> {
    /**
     * This adapter runs after Item has rewound the widget object, so it also meets __typename,
     * which is not in this list and is skipped.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "elements")

    /**
     * elements go through Element.obj(true) because Element rewinds inside each entry. JSON null
     * entries are removed by filterNotNull, so an array such as [{...}, null, {...}] becomes a
     * two-entry list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnHighlightWidget {
      var _id: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _elements = Element.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.OnHighlightWidget(
        id = _id!!,
        elements = _elements!!.filterNotNull()
      )
    }

    /**
     * No object is opened here: Item.toJson has already opened the widget object and written
     * __typename and id, and these keys are added to it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnHighlightWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("elements")
      Element.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnWidgetContinue : Adapter<GetWidgetsForVideosQuery.OnWidgetContinue> {
    /**
     * title is required here, unlike the nullable title of EditorialView. All three keys are
     * asserted with !! in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnWidgetContinue {
      var _id: String? = null
      var _title: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Element1 decides for each entry between MovieWithProgress and
          // SeriesEpisodeWithProgress, and it needs the buffered obj(true) because it rewinds.
          2 -> _elements = Element1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing id, title or elements makes the matching !! throw. An empty elements array is
      // accepted and gives an empty list.
      return GetWidgetsForVideosQuery.OnWidgetContinue(
        id = _id!!,
        title = _title!!,
        elements = _elements!!.filterNotNull()
      )
    }

    /**
     * Writes the three keys into the widget object opened by Item.toJson. This runs only when Item
     * found onWidgetContinue non-null, which cannot happen for data read while the skip variable
     * was true.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnWidgetContinue,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("elements")
      Element1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnTeaserWidget : Adapter<GetWidgetsForVideosQuery.OnTeaserWidget> {
    /**
     * Same key layout as OnWidgetContinue, but its entries go through Element2, whose type tests
     * cover ExternalTeaser, Movie, Format and Episode.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnTeaserWidget {
      var _id: String? = null
      var _title: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elements = Element2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the other widget adapters, only the elements list has its nulls filtered; id and
      // title must be present.
      return GetWidgetsForVideosQuery.OnTeaserWidget(
        id = _id!!,
        title = _title!!,
        elements = _elements!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnTeaserWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("elements")
      Element2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnBrandNewSeasonEpisodesWidget :
      Adapter<GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget> {
    /**
     * The entries go through Element3, which recognises only Episode. Entries of any other type
     * remain in the list, carrying just their __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget {
      var _id: String? = null
      var _title: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element3?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elements = Element3.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget(
        id = _id!!,
        title = _title!!,
        elements = _elements!!.filterNotNull()
      )
    }

    /**
     * Writes id, title and elements in list order into the enclosing widget object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("elements")
      Element3.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnSavedFavoriteWidget : Adapter<GetWidgetsForVideosQuery.OnSavedFavoriteWidget> {
    /**
     * This is the only widget adapter here without id in its list. Item still reads id in its own
     * first pass, so id is required for this widget too.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnSavedFavoriteWidget {
      var _title: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element4?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _elements = Element4.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The entries come from Element4, which fills onMovie only for the Movie type.
      return GetWidgetsForVideosQuery.OnSavedFavoriteWidget(
        title = _title!!,
        elements = _elements!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnSavedFavoriteWidget,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("elements")
      Element4.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveTVStationsWidget : Adapter<GetWidgetsForVideosQuery.OnLiveTVStationsWidget>
      {
    /**
     * The list key is stations, and each entry goes through Station. Station reads an
     * OnLiveTvStation for every entry without checking its type.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "stations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveTVStationsWidget {
      var _id: String? = null
      var _title: String? = null
      var _stations: List<GetWidgetsForVideosQuery.Station?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _stations = Station.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // stations is filtered of nulls the same way as the elements lists of the other widgets.
      return GetWidgetsForVideosQuery.OnLiveTVStationsWidget(
        id = _id!!,
        title = _title!!,
        stations = _stations!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveTVStationsWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("stations")
      Station.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.stations)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveEventWidget : Adapter<GetWidgetsForVideosQuery.OnLiveEventWidget> {
    /**
     * type is read by WidgetList_ResponseAdapter from a shared package. How it treats a value it
     * does not know is decided there, not here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveEventWidget {
      var _id: String? = null
      var _title: String? = null
      var _type: WidgetList? = null
      var _elements: List<GetWidgetsForVideosQuery.Element5?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = WidgetList_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _elements = Element5.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and only elements has its null entries removed.
      return GetWidgetsForVideosQuery.OnLiveEventWidget(
        id = _id!!,
        title = _title!!,
        type = _type!!,
        elements = _elements!!.filterNotNull()
      )
    }

    /**
     * type is written back through the same WidgetList_ResponseAdapter, so reading and writing use
     * one mapping.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveEventWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      WidgetList_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("elements")
      Element5.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnTopicWorldTeaserWidget : Adapter<GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget>
      {
    /**
     * Entries go through Element6, which together with OnTopicWorldV2 rewinds each entry twice
     * before the TeaserTopicWorldV2 fragment reads it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget {
      var _id: String? = null
      var _title: String? = null
      var _elements: List<GetWidgetsForVideosQuery.Element6?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elements = Element6.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget(
        id = _id!!,
        title = _title!!,
        elements = _elements!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("elements")
      Element6.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnHighlightBannerWidgetV2 : Adapter<GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2>
      {
    /**
     * Unlike the widget adapters above, this one reads only __typename itself and leaves the rest
     * of the object to a fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and then always runs the HighlightBannerWidgetV2 fragment adapter
     * over the same object. There is no type test here because Item has already tested the type
     * before calling. __typename is asserted only after the fragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2 {
      var __typename: String? = null
      var highlightBannerWidgetV2: HighlightBannerWidgetV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      highlightBannerWidgetV2 = HighlightBannerWidgetV2Impl_ResponseAdapter.HighlightBannerWidgetV2.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2(
        __typename = __typename!!,
        highlightBannerWidgetV2 = highlightBannerWidgetV2
      )
    }

    /**
     * The fragment adapter writes its keys straight after __typename, with no key of its own, so
     * they end up in the enclosing widget object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HighlightBannerWidgetV2Impl_ResponseAdapter.HighlightBannerWidgetV2.toJson(writer,
          customScalarAdapters, value.highlightBannerWidgetV2)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element : Adapter<GetWidgetsForVideosQuery.Element> {
    /**
     * This is an entry of a highlight widget. Five type tests choose among movie, external teaser,
     * format, live event and live TV program teaser, and each one is backed by a Hero or Teaser
     * fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: __typename "Format" passes only the third test, so the buffered entry is rewound
     * once and onFormat holds a HeroFormat while the other four stay null. An entry typed
     * "Episode" passes none of the tests and gives an Element with only __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element {
      var __typename: String? = null
      var onMovie: GetWidgetsForVideosQuery.OnMovie? = null
      var onExternalTeaser: GetWidgetsForVideosQuery.OnExternalTeaser? = null
      var onFormat: GetWidgetsForVideosQuery.OnFormat? = null
      var onLiveEvent: GetWidgetsForVideosQuery.OnLiveEvent? = null
      var onLiveTvProgramTeaser: GetWidgetsForVideosQuery.OnLiveTvProgramTeaser? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename stops the parse of the whole response here, not just of this entry.
      check(__typename != null) {
        "__typename was not found"
      }
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ExternalTeaser").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onExternalTeaser = OnExternalTeaser.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Format").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveEvent").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveTvProgramTeaser").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveTvProgramTeaser = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
      }
      // __typename is passed without !! because the check above smart-casts the local to String.
      return GetWidgetsForVideosQuery.Element(
        __typename = __typename,
        onMovie = onMovie,
        onExternalTeaser = onExternalTeaser,
        onFormat = onFormat,
        onLiveEvent = onLiveEvent,
        onLiveTvProgramTeaser = onLiveTvProgramTeaser
      )
    }

    /**
     * Only __typename is written unconditionally. Each present fragment then adds its own keys to
     * the same entry object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onExternalTeaser != null) {
        OnExternalTeaser.toJson(writer, customScalarAdapters, value.onExternalTeaser)
      }
      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
      if (value.onLiveEvent != null) {
        OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
      }
      if (value.onLiveTvProgramTeaser != null) {
        OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters,
            value.onLiveTvProgramTeaser)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Movie : Adapter<GetWidgetsForVideosQuery.Movie> {
    /**
     * This adapter is used for the movie inside OnMovieWithProgress. It always parses TeaserMovie,
     * so teaserMovie is set whenever the movie object is present.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass only moves past __typename. Without the rewind that follows, the TeaserMovie
     * adapter would start after that key and miss it and the keys before it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Movie {
      var __typename: String? = null
      var teaserMovie: TeaserMovie? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.Movie(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    /**
     * The TeaserMovie fragment writes its keys into the movie object opened by obj(true) in
     * OnMovieWithProgress.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Movie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnExternalTeaser : Adapter<GetWidgetsForVideosQuery.OnExternalTeaser> {
    /**
     * There are three adapters with this pattern: OnExternalTeaser, OnExternalTeaser1 and
     * OnExternalTeaser2, one for each element type that can hold an external teaser. All three
     * delegate to the same TeaserExternal fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnExternalTeaser {
      var __typename: String? = null
      var teaserExternal: TeaserExternal? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind is required because the TeaserExternal adapter must see the entry from its first
      // key.
      reader.rewind()
      teaserExternal = TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnExternalTeaser(
        __typename = __typename!!,
        teaserExternal = teaserExternal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnExternalTeaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters,
          value.teaserExternal)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnFormat : Adapter<GetWidgetsForVideosQuery.OnFormat> {
    /**
     * Used by Element; it reads the HeroFormat fragment, whereas OnFormat1 in Element2 reads
     * TeaserFormat.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnFormat {
      var __typename: String? = null
      var heroFormat: HeroFormat? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the other fragment holders, __typename is read first and the entry is then replayed
      // in full for the fragment adapter.
      reader.rewind()
      heroFormat = HeroFormatImpl_ResponseAdapter.HeroFormat.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.OnFormat(
        __typename = __typename!!,
        heroFormat = heroFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnFormat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HeroFormatImpl_ResponseAdapter.HeroFormat.toJson(writer, customScalarAdapters,
          value.heroFormat)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveEvent : Adapter<GetWidgetsForVideosQuery.OnLiveEvent> {
    /**
     * Used by Element for LiveEvent entries; the whole entry is parsed by the HeroLiveEvent
     * fragment. OnLiveEvent1 in Element5 lists its fields itself instead.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveEvent {
      var __typename: String? = null
      var heroLiveEvent: HeroLiveEvent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      heroLiveEvent = HeroLiveEventImpl_ResponseAdapter.HeroLiveEvent.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnLiveEvent(
        __typename = __typename!!,
        heroLiveEvent = heroLiveEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HeroLiveEventImpl_ResponseAdapter.HeroLiveEvent.toJson(writer, customScalarAdapters,
          value.heroLiveEvent)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveTvProgramTeaser : Adapter<GetWidgetsForVideosQuery.OnLiveTvProgramTeaser> {
    /**
     * Backs the LiveTvProgramTeaser branch of Element with the HeroLiveTv fragment.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveTvProgramTeaser {
      var __typename: String? = null
      var heroLiveTv: HeroLiveTv? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      heroLiveTv = HeroLiveTvImpl_ResponseAdapter.HeroLiveTv.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.OnLiveTvProgramTeaser(
        __typename = __typename!!,
        heroLiveTv = heroLiveTv
      )
    }

    /**
     * __typename is written first, then the HeroLiveTv fragment writes its own keys into the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveTvProgramTeaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HeroLiveTvImpl_ResponseAdapter.HeroLiveTv.toJson(writer, customScalarAdapters,
          value.heroLiveTv)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element1 : Adapter<GetWidgetsForVideosQuery.Element1> {
    /**
     * Two type tests; an entry of neither type stays in the list with only its __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element1 {
      var __typename: String? = null
      var onMovieWithProgress: GetWidgetsForVideosQuery.OnMovieWithProgress? = null
      var onSeriesEpisodeWithProgress: GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the entry lacks __typename, before either type test
      // runs.
      check(__typename != null) {
        "__typename was not found"
      }
      // A MovieWithProgress entry fills onMovieWithProgress only. Because the two names differ, at
      // most one of the two fields can be set.
      if (possibleTypes("MovieWithProgress").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovieWithProgress = OnMovieWithProgress.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SeriesEpisodeWithProgress").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeriesEpisodeWithProgress =
            OnSeriesEpisodeWithProgress.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForVideosQuery.Element1(
        __typename = __typename,
        onMovieWithProgress = onMovieWithProgress,
        onSeriesEpisodeWithProgress = onSeriesEpisodeWithProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onMovieWithProgress != null) {
        OnMovieWithProgress.toJson(writer, customScalarAdapters, value.onMovieWithProgress)
      }
      if (value.onSeriesEpisodeWithProgress != null) {
        OnSeriesEpisodeWithProgress.toJson(writer, customScalarAdapters,
            value.onSeriesEpisodeWithProgress)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnMovieWithProgress : Adapter<GetWidgetsForVideosQuery.OnMovieWithProgress> {
    /**
     * movie is read with Movie.obj(true) because Movie rewinds its object. progress uses the
     * unbuffered obj() because Progress reads each key only once.
     */
    private val RESPONSE_NAMES: List<String> = listOf("movie", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnMovieWithProgress {
      var _movie: GetWidgetsForVideosQuery.Movie? = null
      var _progress: GetWidgetsForVideosQuery.Progress? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _movie = Movie.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _progress = Progress.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both nested objects are required, so an entry whose movie or progress is missing fails at
      // these assertions.
      return GetWidgetsForVideosQuery.OnMovieWithProgress(
        movie = _movie!!,
        progress = _progress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnMovieWithProgress,
    ) {
      writer.name("movie")
      Movie.obj(true).toJson(writer, customScalarAdapters, value.movie)

      writer.name("progress")
      Progress.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Progress : Adapter<GetWidgetsForVideosQuery.Progress> {
    /**
     * completed, progressAbsolute and progressRelative are read as Boolean, Int and Double and are
     * all required. Unlike Progress1, this type has no id.
     */
    private val RESPONSE_NAMES: List<String> = listOf("completed", "progressAbsolute",
        "progressRelative")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Progress {
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.Progress(
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Progress,
    ) {
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)

      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)

      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnSeriesEpisodeWithProgress :
      Adapter<GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress> {
    /**
     * Mirrors OnMovieWithProgress, using an episode fragment holder and Progress1, which also
     * requires an id.
     */
    private val RESPONSE_NAMES: List<String> = listOf("seriesEpisode", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress {
      var _seriesEpisode: GetWidgetsForVideosQuery.SeriesEpisode? = null
      var _progress: GetWidgetsForVideosQuery.Progress1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SeriesEpisode rewinds to feed TeaserContinueFormatEpisode, so it must receive a
          // buffered object through obj(true).
          0 -> _seriesEpisode = SeriesEpisode.obj(true).fromJson(reader,
              customScalarAdapters)
          1 -> _progress = Progress1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress(
        seriesEpisode = _seriesEpisode!!,
        progress = _progress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress,
    ) {
      writer.name("seriesEpisode")
      SeriesEpisode.obj(true).toJson(writer, customScalarAdapters,
          value.seriesEpisode)

      writer.name("progress")
      Progress1.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object SeriesEpisode : Adapter<GetWidgetsForVideosQuery.SeriesEpisode> {
    /**
     * Always parses TeaserContinueFormatEpisode after the rewind, so teaserContinueFormatEpisode
     * is set for every seriesEpisode that is present.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.SeriesEpisode {
      var __typename: String? = null
      var teaserContinueFormatEpisode: TeaserContinueFormatEpisode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserContinueFormatEpisode =
          TeaserContinueFormatEpisodeImpl_ResponseAdapter.TeaserContinueFormatEpisode.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.SeriesEpisode(
        __typename = __typename!!,
        teaserContinueFormatEpisode = teaserContinueFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.SeriesEpisode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserContinueFormatEpisodeImpl_ResponseAdapter.TeaserContinueFormatEpisode.toJson(writer,
          customScalarAdapters, value.teaserContinueFormatEpisode)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Progress1 : Adapter<GetWidgetsForVideosQuery.Progress1> {
    /**
     * Four required keys. id comes first, so the branch numbers are shifted by one compared with
     * Progress.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "completed", "progressAbsolute",
        "progressRelative")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Progress1 {
      var _id: String? = null
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four keys missing from the progress object throws at the matching !!.
      return GetWidgetsForVideosQuery.Progress1(
        id = _id!!,
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Progress1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)

      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)

      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element2 : Adapter<GetWidgetsForVideosQuery.Element2> {
    /**
     * The element type of teaser widgets. Its tests run in the order ExternalTeaser, Movie,
     * Format, Episode and fill the Teaser-fragment holders OnExternalTeaser1, OnMovie1, OnFormat1
     * and OnEpisode.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element2 {
      var __typename: String? = null
      // The locals keep the plain names onExternalTeaser, onMovie and onFormat while their types
      // are the numbered variants. The model's fields are named the same way.
      var onExternalTeaser: GetWidgetsForVideosQuery.OnExternalTeaser1? = null
      var onMovie: GetWidgetsForVideosQuery.OnMovie1? = null
      var onFormat: GetWidgetsForVideosQuery.OnFormat1? = null
      var onEpisode: GetWidgetsForVideosQuery.OnEpisode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same guard as in Element: an entry without __typename stops the parse.
      check(__typename != null) {
        "__typename was not found"
      }
      if (possibleTypes("ExternalTeaser").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onExternalTeaser = OnExternalTeaser1.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie1.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Format").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFormat = OnFormat1.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Episode").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      // An entry whose type passed no test, for example a LiveEvent, is still returned and stays
      // in the list after filterNotNull, because it is not null.
      return GetWidgetsForVideosQuery.Element2(
        __typename = __typename,
        onExternalTeaser = onExternalTeaser,
        onMovie = onMovie,
        onFormat = onFormat,
        onEpisode = onEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onExternalTeaser != null) {
        OnExternalTeaser1.toJson(writer, customScalarAdapters, value.onExternalTeaser)
      }
      if (value.onMovie != null) {
        OnMovie1.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onFormat != null) {
        OnFormat1.toJson(writer, customScalarAdapters, value.onFormat)
      }
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnExternalTeaser1 : Adapter<GetWidgetsForVideosQuery.OnExternalTeaser1> {
    /**
     * Identical in shape to OnExternalTeaser and OnExternalTeaser2, differing only in the model
     * type it builds.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnExternalTeaser1 {
      var __typename: String? = null
      var teaserExternal: TeaserExternal? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserExternal = TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnExternalTeaser1(
        __typename = __typename!!,
        teaserExternal = teaserExternal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnExternalTeaser1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters,
          value.teaserExternal)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnMovie1 : Adapter<GetWidgetsForVideosQuery.OnMovie1> {
    /**
     * Reads the TeaserMovie fragment, the same fragment used by Movie and OnMovie2, but builds the
     * OnMovie1 model type.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnMovie1 {
      var __typename: String? = null
      var teaserMovie: TeaserMovie? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnMovie1(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnMovie1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnFormat1 : Adapter<GetWidgetsForVideosQuery.OnFormat1> {
    /**
     * Reads TeaserFormat rather than the HeroFormat read by OnFormat, so the same Format entry is
     * parsed differently depending on which widget holds it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnFormat1 {
      var __typename: String? = null
      var teaserFormat: TeaserFormat? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnFormat1(
        __typename = __typename!!,
        teaserFormat = teaserFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnFormat1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters,
          value.teaserFormat)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnEpisode : Adapter<GetWidgetsForVideosQuery.OnEpisode> {
    /**
     * Reads the TeaserFormatEpisode fragment. OnEpisode1 in Element3 does the same for
     * brand-new-season entries.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnEpisode {
      var __typename: String? = null
      var teaserFormatEpisode: TeaserFormatEpisode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.OnEpisode(
        __typename = __typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnEpisode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer,
          customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element3 : Adapter<GetWidgetsForVideosQuery.Element3> {
    /**
     * The only test is for Episode, so onEpisode is the sole field that can be set.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element3 {
      var __typename: String? = null
      var onEpisode: GetWidgetsForVideosQuery.OnEpisode1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // An entry typed other than Episode skips the rewind and fragment parse, and keeps only
      // __typename.
      if (possibleTypes("Episode").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode1.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForVideosQuery.Element3(
        __typename = __typename,
        onEpisode = onEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onEpisode != null) {
        OnEpisode1.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnEpisode1 : Adapter<GetWidgetsForVideosQuery.OnEpisode1> {
    /**
     * After the rewind, the whole entry is handed to TeaserFormatEpisode, the same fragment
     * adapter used by OnEpisode.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnEpisode1 {
      var __typename: String? = null
      var teaserFormatEpisode: TeaserFormatEpisode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.OnEpisode1(
        __typename = __typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnEpisode1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer,
          customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element4 : Adapter<GetWidgetsForVideosQuery.Element4> {
    /**
     * Entries of favourite widgets. Only the Movie test exists, so other types keep just their
     * __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element4 {
      var __typename: String? = null
      var onMovie: GetWidgetsForVideosQuery.OnMovie2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie2.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForVideosQuery.Element4(
        __typename = __typename,
        onMovie = onMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onMovie != null) {
        OnMovie2.toJson(writer, customScalarAdapters, value.onMovie)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnMovie2 : Adapter<GetWidgetsForVideosQuery.OnMovie2> {
    /**
     * The third adapter built on TeaserMovie; it builds the OnMovie2 model type used by Element4.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnMovie2 {
      var __typename: String? = null
      var teaserMovie: TeaserMovie? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnMovie2(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnMovie2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element5 : Adapter<GetWidgetsForVideosQuery.Element5> {
    /**
     * Entries of live event widgets. LiveEvent fills onLiveEvent through OnLiveEvent1, and
     * ExternalTeaser fills onExternalTeaser through OnExternalTeaser2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element5 {
      var __typename: String? = null
      var onLiveEvent: GetWidgetsForVideosQuery.OnLiveEvent1? = null
      var onExternalTeaser: GetWidgetsForVideosQuery.OnExternalTeaser2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      if (possibleTypes("LiveEvent").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLiveEvent = OnLiveEvent1.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ExternalTeaser").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onExternalTeaser = OnExternalTeaser2.fromJson(reader, customScalarAdapters)
      }
      // As in the other element adapters, the check above already made __typename non-null, so it
      // is passed without !!.
      return GetWidgetsForVideosQuery.Element5(
        __typename = __typename,
        onLiveEvent = onLiveEvent,
        onExternalTeaser = onExternalTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element5,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onLiveEvent != null) {
        OnLiveEvent1.toJson(writer, customScalarAdapters, value.onLiveEvent)
      }
      if (value.onExternalTeaser != null) {
        OnExternalTeaser2.toJson(writer, customScalarAdapters, value.onExternalTeaser)
      }
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnExternalTeaser2 : Adapter<GetWidgetsForVideosQuery.OnExternalTeaser2> {
    /**
     * Same steps as the other external teaser holders: read __typename, rewind, then parse the
     * entry through TeaserExternal.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnExternalTeaser2 {
      var __typename: String? = null
      var teaserExternal: TeaserExternal? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserExternal = TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnExternalTeaser2(
        __typename = __typename!!,
        teaserExternal = teaserExternal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnExternalTeaser2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters,
          value.teaserExternal)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveEvent1 : Adapter<GetWidgetsForVideosQuery.OnLiveEvent1> {
    /**
     * Seventeen keys, numbered 0 to 16 in the when below. A key added here needs its own branch,
     * local and constructor argument at the matching index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "contentId", "ageRating", "title",
        "titlePress", "subTitleTags", "location", "requiredPermission", "images", "streamStart",
        "displayStreamStart", "streamEnd", "availableUntil", "eventCategory", "eventSubCategory",
        "liveEventDescription", "shortDescription")

    /**
     * Of the seventeen fields only location and shortDescription are optional: they are read with
     * NullableStringAdapter and passed without !!. The other fifteen are asserted, so an event
     * lacking availableUntil fails even when streamEnd is present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveEvent1 {
      var _id: String? = null
      var _contentId: String? = null
      var _ageRating: Int? = null
      var _title: String? = null
      var _titlePress: String? = null
      var _subTitleTags: List<String>? = null
      var _location: String? = null
      var _requiredPermission: String? = null
      var _images: GetWidgetsForVideosQuery.Images? = null
      var _streamStart: Instant? = null
      var _displayStreamStart: Instant? = null
      var _streamEnd: Instant? = null
      var _availableUntil: Instant? = null
      var _eventCategory: EventCategory? = null
      var _eventSubCategory: String? = null
      var _liveEventDescription: String? = null
      var _shortDescription: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _titlePress = StringAdapter.fromJson(reader, customScalarAdapters)
          // The elements of subTitleTags are read with the non-null StringAdapter, and the list is
          // passed on without filtering. An empty array gives an empty list.
          5 -> _subTitleTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _images = Images.obj().fromJson(reader, customScalarAdapters)
          // The four timestamps are read by KotlinxInstantAdapter into kotlinx.datetime Instant
          // values. The adapter is named directly instead of being looked up in
          // customScalarAdapters.
          9 -> _streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          10 -> _displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          11 -> _streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          12 -> _availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // eventCategory is read by an enum adapter from a shared package, which decides how
          // unrecognised values are handled.
          13 ->
              _eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          14 -> _eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _liveEventDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.OnLiveEvent1(
        id = _id!!,
        contentId = _contentId!!,
        ageRating = _ageRating!!,
        title = _title!!,
        titlePress = _titlePress!!,
        subTitleTags = _subTitleTags!!,
        location = _location,
        requiredPermission = _requiredPermission!!,
        images = _images!!,
        streamStart = _streamStart!!,
        displayStreamStart = _displayStreamStart!!,
        streamEnd = _streamEnd!!,
        availableUntil = _availableUntil!!,
        eventCategory = _eventCategory!!,
        eventSubCategory = _eventSubCategory!!,
        liveEventDescription = _liveEventDescription!!,
        shortDescription = _shortDescription
      )
    }

    /**
     * Writes all seventeen keys in RESPONSE_NAMES order, with explicit nulls for location and
     * shortDescription when they are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveEvent1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("titlePress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titlePress)

      writer.name("subTitleTags")
      StringAdapter.nullable().list().toJson(writer, customScalarAdapters, value.subTitleTags)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)

      // images is written through the same unbuffered Images.obj() used for reading.
      writer.name("images")
      Images.obj().toJson(writer, customScalarAdapters, value.images)

      writer.name("streamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)

      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)

      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)

      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)

      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)

      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)

      writer.name("liveEventDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveEventDescription)

      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Images : Adapter<GetWidgetsForVideosQuery.Images> {
    /**
     * Both artworks are optional: a missing key and a JSON null both leave the field null, because
     * neither is asserted.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Images {
      var _artworkLandscape: GetWidgetsForVideosQuery.ArtworkLandscape? = null
      var _artworkPortrait: GetWidgetsForVideosQuery.ArtworkPortrait? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null here become a Kotlin null without calling
          // ArtworkLandscape. obj() handles the braces when an object is present.
          0 -> _artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.Images(
        artworkLandscape = _artworkLandscape,
        artworkPortrait = _artworkPortrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Images,
    ) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)

      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnMovie : Adapter<GetWidgetsForVideosQuery.OnMovie> {
    /**
     * Backs the Movie branch of Element with the HeroMovie fragment. Movie, OnMovie1 and OnMovie2
     * use TeaserMovie instead.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnMovie {
      var __typename: String? = null
      var heroMovie: HeroMovie? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      heroMovie = HeroMovieImpl_ResponseAdapter.HeroMovie.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnMovie(
        __typename = __typename!!,
        heroMovie = heroMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnMovie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HeroMovieImpl_ResponseAdapter.HeroMovie.toJson(writer, customScalarAdapters,
          value.heroMovie)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnLiveTvStation : Adapter<GetWidgetsForVideosQuery.OnLiveTvStation> {
    /**
     * The JSON key isPremium is stored in the local _premium and passed on as isPremium. Index 2
     * of this list, not the local's name, decides which key fills it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "id", "isPremium", "channelType",
        "epgsFromNow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnLiveTvStation {
      var _name: String? = null
      var _id: String? = null
      var _premium: Boolean? = null
      var _channelType: ChannelType? = null
      var _epgsFromNow: List<GetWidgetsForVideosQuery.EpgsFromNow>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _premium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // EpgsFromNow entries are read with obj() and without nullable(), and the list is passed
          // on without filterNotNull, unlike the widget element lists.
          4 -> _epgsFromNow = EpgsFromNow.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All five fields are asserted, so a station without epgsFromNow fails the parse. An empty
      // array is accepted.
      return GetWidgetsForVideosQuery.OnLiveTvStation(
        name = _name!!,
        id = _id!!,
        isPremium = _premium!!,
        channelType = _channelType!!,
        epgsFromNow = _epgsFromNow!!
      )
    }

    /**
     * isPremium is written back under its JSON name from the model's isPremium property.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnLiveTvStation,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)

      writer.name("channelType")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)

      writer.name("epgsFromNow")
      EpgsFromNow.obj().list().toJson(writer, customScalarAdapters,
          value.epgsFromNow)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object EpgsFromNow : Adapter<GetWidgetsForVideosQuery.EpgsFromNow> {
    /**
     * title, startPublished and endPublished are required. imageUrl may be missing or null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "imageUrl", "startPublished",
        "endPublished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.EpgsFromNow {
      var _title: String? = null
      var _imageUrl: String? = null
      var _startPublished: Instant? = null
      var _endPublished: Instant? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both times are read as kotlinx.datetime Instant values by the same adapter the live
          // event fields use.
          2 -> _startPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.EpgsFromNow(
        title = _title!!,
        imageUrl = _imageUrl,
        startPublished = _startPublished!!,
        endPublished = _endPublished!!
      )
    }

    /**
     * Writes the four keys in list order, with an explicit null for a missing imageUrl.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.EpgsFromNow,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("startPublished")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startPublished)

      writer.name("endPublished")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endPublished)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Station : Adapter<GetWidgetsForVideosQuery.Station> {
    /**
     * Rewinds and parses OnLiveTvStation without any type test. onLiveTvStation is therefore set
     * for every station entry whatever its __typename, and that entry must carry all of
     * OnLiveTvStation's required keys.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Station {
      var __typename: String? = null
      var onLiveTvStation: GetWidgetsForVideosQuery.OnLiveTvStation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      onLiveTvStation = OnLiveTvStation.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.Station(
        __typename = __typename!!,
        onLiveTvStation = onLiveTvStation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Station,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnLiveTvStation writes its keys into the station object right after __typename, with no
      // key of its own.
      OnLiveTvStation.toJson(writer, customScalarAdapters, value.onLiveTvStation)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object ArtworkLandscape : Adapter<GetWidgetsForVideosQuery.ArtworkLandscape> {
    /**
     * url is the only key and is optional, so an empty object {} gives an ArtworkLandscape with a
     * null url.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.ArtworkLandscape {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.ArtworkLandscape(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.ArtworkLandscape,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object ArtworkPortrait : Adapter<GetWidgetsForVideosQuery.ArtworkPortrait> {
    /**
     * Same shape as ArtworkLandscape: a single optional url, written back as an explicit null when
     * absent.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.ArtworkPortrait {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWidgetsForVideosQuery.ArtworkPortrait(
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.ArtworkPortrait,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object Element6 : Adapter<GetWidgetsForVideosQuery.Element6> {
    /**
     * Like Station, this adapter rewinds and parses OnTopicWorldV2 without checking the type, so
     * every entry gets an onTopicWorldV2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.Element6 {
      var __typename: String? = null
      var onTopicWorldV2: GetWidgetsForVideosQuery.OnTopicWorldV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind is followed by a second one inside OnTopicWorldV2, which again reads
      // __typename before handing the entry to the fragment adapter.
      reader.rewind()
      onTopicWorldV2 = OnTopicWorldV2.fromJson(reader, customScalarAdapters)
      return GetWidgetsForVideosQuery.Element6(
        __typename = __typename!!,
        onTopicWorldV2 = onTopicWorldV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.Element6,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OnTopicWorldV2.toJson(writer, customScalarAdapters, value.onTopicWorldV2)
    }
  }

  /**
   * @throws Exception if a required field is found missing or if a wrong `__typename`
   * is found during deserialization
   */
  public object OnTopicWorldV2 : Adapter<GetWidgetsForVideosQuery.OnTopicWorldV2> {
    /**
     * Reads __typename once more after Element6's rewind, then rewinds again so the
     * TeaserTopicWorldV2 fragment reads the entry from its first key.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForVideosQuery.OnTopicWorldV2 {
      var __typename: String? = null
      var teaserTopicWorldV2: TeaserTopicWorldV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      teaserTopicWorldV2 = TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.fromJson(reader,
          customScalarAdapters)
      return GetWidgetsForVideosQuery.OnTopicWorldV2(
        __typename = __typename!!,
        teaserTopicWorldV2 = teaserTopicWorldV2
      )
    }

    /**
     * __typename may be written twice for one entry, once by Element6.toJson and once here, before
     * the fragment adds its own keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForVideosQuery.OnTopicWorldV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.toJson(writer,
          customScalarAdapters, value.teaserTopicWorldV2)
    }
  }
}
