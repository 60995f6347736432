/*
 * Converts the JSON response of GetWidgetsForPodcastsQuery into its Kotlin model and back, with
 * one Apollo Adapter object per nested model type. Reading starts at Data and descends through
 * editorialView, widgets, items, elements, episodes and images, until scalars are read by the
 * library's string, int, double and boolean adapters. The pattern repeats throughout: collect
 * fields into local nullable variables while selectName returns a position in RESPONSE_NAMES, then
 * build the model, using !! so that a missing required field throws. Typed nodes read __typename
 * first, then rewind the reader so that each matching type-specific adapter reads the same object
 * again; the adapters that rewind are wrapped with obj(true) wherever this file wraps them. No
 * toJson here opens or closes a JSON object itself; that is done around it, by the obj() wrappers
 * for nested types or by the caller for Data.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2Impl_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForPodcastsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.EpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

/**
 * Namespace for the adapters below. It holds no state besides the fixed RESPONSE_NAMES lists, and
 * every fromJson keeps its fields in local variables, so these objects can call each other
 * directly: Data calls EditorialView, which calls Widgets, which calls Item.
 */
object GetWidgetsForPodcastsQuery_ResponseAdapter {

  /**
   * Entry point for the query's data object; its two fields are the roots of the two branches that
   * the rest of this file parses.
   */
  object Data : Adapter<GetWidgetsForPodcastsQuery.Data> {
    /**
     * A position in this list is the number matched in the when branches below: 0 is editorialView
     * and 1 is getFavoritesV3. Reordering the list without changing the branches would route
     * values into the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("editorialView", "getFavoritesV3")

    /**
     * Reads keys in whatever order they arrive, stores each one in its local variable, and builds
     * Data once the loop ends. A key that appears twice keeps the value read last, because the
     * variable is simply overwritten.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Data {
      var _editorialView: GetWidgetsForPodcastsQuery.EditorialView? = null
      var _favoritesV33: GetWidgetsForPodcastsQuery.GetFavoritesV3? = null
      // Each selectName call returns the position of the next key found in RESPONSE_NAMES. Any
      // other value takes the else branch and ends the loop, for example once the object has no
      // more keys to offer.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _editorialView = EditorialView.obj().fromJson(reader, customScalarAdapters)
          // The nullable() wrapper turns a JSON null into Kotlin null, and a missing key leaves
          // the variable at its initial null. Both cases are accepted, because getFavoritesV3 is
          // not forced with !! below.
          1 -> _favoritesV33 = GetFavoritesV3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // editorialView is required: if its key never appeared, !! throws a NullPointerException and
      // the whole response fails to parse. getFavoritesV3 may stay null.
      return GetWidgetsForPodcastsQuery.Data(
        editorialView = _editorialView!!,
        getFavoritesV3 = _favoritesV33
      )
    }

    /**
     * Writes both keys even when getFavoritesV3 is null, in which case the nullable() wrapper
     * emits a JSON null rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Data) {
      writer.name("editorialView")
      EditorialView.obj().toJson(writer, customScalarAdapters, value.editorialView)
      writer.name("getFavoritesV3")
      GetFavoritesV3.obj().nullable().toJson(writer, customScalarAdapters, value.getFavoritesV3)
    }
  }

  /**
   * Adapter for the editorialView object, which holds an optional title and a required widgets
   * container.
   */
  object EditorialView : Adapter<GetWidgetsForPodcastsQuery.EditorialView> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "widgets")

    /**
     * The title goes through NullableStringAdapter, so a JSON null becomes a null title. widgets
     * goes through a non-nullable obj() wrapper and must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.EditorialView {
      var _title: String? = null
      var _widgets: GetWidgetsForPodcastsQuery.Widgets? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _widgets = Widgets.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only widgets is forced. A view that has widgets but no title parses as EditorialView(null,
      // widgets).
      return GetWidgetsForPodcastsQuery.EditorialView(
        title = _title,
        widgets = _widgets!!
      )
    }

    /**
     * Mirrors fromJson key for key. A null title is written out as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.EditorialView) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("widgets")
      Widgets.obj().toJson(writer, customScalarAdapters, value.widgets)
    }
  }

  /**
   * Adapter for the container holding the list of widget items.
   */
  object Widgets : Adapter<GetWidgetsForPodcastsQuery.Widgets> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * A single required key. The result wraps the parsed list without any further checks on its
     * length or contents.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Widgets {
      var _items: List<GetWidgetsForPodcastsQuery.Item?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a required JSON array whose entries may be null. Each non-null entry goes
          // through Item wrapped with obj(true), the buffered form that Item's rewind depends on.
          // An empty array gives an empty list.
          0 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing items key throws here. An explicit JSON null would already fail in the list
      // adapter, because the list is not wrapped in nullable().
      return GetWidgetsForPodcastsQuery.Widgets(
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Widgets) {
      writer.name("items")
      // Must use the same wrapper chain as fromJson: obj(true) for each entry, nullable() for null
      // entries, and list() for the array.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for the favorites branch of Data. Its elements list is wholly optional.
   */
  object GetFavoritesV3 : Adapter<GetWidgetsForPodcastsQuery.GetFavoritesV3> {
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.GetFavoritesV3 {
      var _elements: List<GetWidgetsForPodcastsQuery.Element3?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two nullable layers are needed here. The outer one lets elements itself be null or
          // absent, and the inner one lets single entries inside the array be null. Each entry is
          // buffered with obj(true) because Element3 rewinds.
          0 -> _elements = Element3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // elements is not forced, so {} and {"elements":null} both give GetFavoritesV3(null), while
      // {"elements":[]} gives an empty list.
      return GetWidgetsForPodcastsQuery.GetFavoritesV3(
        elements = _elements
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.GetFavoritesV3) {
      writer.name("elements")
      Element3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Adapter for one favorites entry: a __typename plus, when that typename is Podcast, the
   * podcast's id and getsNotified flag.
   */
  object Element3 : Adapter<GetWidgetsForPodcastsQuery.Element3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass collects only __typename. For example,
     * {"__typename":"Podcast","id":"p7","getsNotified":true} yields Element3("Podcast",
     * OnPodcast2("p7", true)), while an entry whose typename is not Podcast yields Element3 with
     * onPodcast left null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Element3 {
      var _typename: String? = null
      var onPodcast: GetWidgetsForPodcastsQuery.OnPodcast2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type test below needs the typename. Without it, check throws IllegalStateException
      // with this message before evaluate is reached.
      check(_typename != null) { "__typename was not found" }
      // With the single possible type given here, the condition holds when _typename is Podcast.
      // The variables and adapter context are passed along because the evaluate signature takes
      // them.
      val condition_Podcast = possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_Podcast) {
        // the fragment reads the same object again from its start
        reader.rewind()
        onPodcast = OnPodcast2.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForPodcastsQuery.Element3(
        __typename = _typename,
        onPodcast = onPodcast
      )
    }

    /**
     * Writes __typename, then, when onPodcast is set, the podcast's fields straight into the same
     * JSON object. The output is therefore flat, in the same shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Element3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPodcast != null) {
        OnPodcast2.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  /**
   * Adapter for the podcast fields of a favorites entry. In this file it is called from Element3
   * after a rewind, so it starts at the first key of the entry.
   */
  object OnPodcast2 : Adapter<GetWidgetsForPodcastsQuery.OnPodcast2> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "getsNotified")

    /**
     * The object it reads also contains __typename, which is not in this adapter's RESPONSE_NAMES.
     * Only id and getsNotified are stored.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnPodcast2 {
      var _id: String? = null
      var _notified: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _notified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id must be present. getsNotified uses NullableBooleanAdapter and may be null, so
      // {"id":"p7"} gives OnPodcast2("p7", null).
      return GetWidgetsForPodcastsQuery.OnPodcast2(
        id = _id!!,
        getsNotified = _notified
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnPodcast2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("getsNotified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getsNotified)
    }
  }

  /**
   * Adapter for one widget item. Its __typename decides which of four type-specific models, if
   * any, is filled.
   */
  object Item : Adapter<GetWidgetsForPodcastsQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Keeps one local variable per possible widget type and fills it only when that type's
     * condition holds. With a typename of TeaserWidget, only onTeaserWidget is set and the other
     * three stay null. A typename matching none of the four gives an Item that carries only
     * __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Item {
      var _typename: String? = null
      var onSavedFavoriteWidget: GetWidgetsForPodcastsQuery.OnSavedFavoriteWidget? = null
      var onTeaserWidget: GetWidgetsForPodcastsQuery.OnTeaserWidget? = null
      var onWidgetContinue: GetWidgetsForPodcastsQuery.OnWidgetContinue? = null
      var onHighlightBannerWidgetV2: GetWidgetsForPodcastsQuery.OnHighlightBannerWidgetV2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fails with IllegalStateException when no __typename key was seen, since none of the four
      // conditions can be tested without it.
      check(_typename != null) { "__typename was not found" }
      // each matching fragment reads the same object again from its start
      val condition_SavedFavoriteWidget = possibleTypes("SavedFavoriteWidget").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      // The four checks are independent ifs rather than an else-if chain, so the code tests every
      // condition. Each branch rewinds first, because the loop above or an earlier branch has
      // already read through the item's keys.
      if (condition_SavedFavoriteWidget) {
        reader.rewind()
        onSavedFavoriteWidget = OnSavedFavoriteWidget.fromJson(reader, customScalarAdapters)
      }
      val condition_TeaserWidget = possibleTypes("TeaserWidget").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_TeaserWidget) {
        reader.rewind()
        onTeaserWidget = OnTeaserWidget.fromJson(reader, customScalarAdapters)
      }
      val condition_WidgetContinue = possibleTypes("WidgetContinue").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_WidgetContinue) {
        reader.rewind()
        onWidgetContinue = OnWidgetContinue.fromJson(reader, customScalarAdapters)
      }
      val condition_HighlightBannerWidgetV2 = possibleTypes("HighlightBannerWidgetV2").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_HighlightBannerWidgetV2) {
        reader.rewind()
        // OnHighlightBannerWidgetV2.fromJson rewinds once more internally before handing the item
        // to the banner fragment adapter.
        onHighlightBannerWidgetV2 = OnHighlightBannerWidgetV2.fromJson(reader, customScalarAdapters)
      }
      // __typename is already known to be non-null because of the check above, so no !! is needed
      // for it.
      return GetWidgetsForPodcastsQuery.Item(
        __typename = _typename,
        onSavedFavoriteWidget = onSavedFavoriteWidget,
        onTeaserWidget = onTeaserWidget,
        onWidgetContinue = onWidgetContinue,
        onHighlightBannerWidgetV2 = onHighlightBannerWidgetV2
      )
    }

    /**
     * Writes __typename, then each set fragment in the same order fromJson tests them. Fragments
     * that are null write nothing, so an unmatched item serializes as just its typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSavedFavoriteWidget != null) {
        OnSavedFavoriteWidget.toJson(writer, customScalarAdapters, value.onSavedFavoriteWidget)
      }
      if (value.onTeaserWidget != null) {
        OnTeaserWidget.toJson(writer, customScalarAdapters, value.onTeaserWidget)
      }
      if (value.onWidgetContinue != null) {
        OnWidgetContinue.toJson(writer, customScalarAdapters, value.onWidgetContinue)
      }
      if (value.onHighlightBannerWidgetV2 != null) {
        OnHighlightBannerWidgetV2.toJson(writer, customScalarAdapters, value.onHighlightBannerWidgetV2)
      }
    }
  }

  /**
   * Adapter that pairs a banner item's __typename with the result of
   * HighlightBannerWidgetV2Impl_ResponseAdapter.HighlightBannerWidgetV2.
   */
  object OnHighlightBannerWidgetV2 : Adapter<GetWidgetsForPodcastsQuery.OnHighlightBannerWidgetV2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, and passes the whole object to the banner fragment adapter. In
     * this file it is called from Item.fromJson after Item has already rewound, so for such an
     * item the buffered reader is rewound twice.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnHighlightBannerWidgetV2 {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter runs before the !! on _typename below, so a missing typename makes
      // this method throw only after the banner has been read.
      val highlightBannerWidgetV2 = HighlightBannerWidgetV2Impl_ResponseAdapter.HighlightBannerWidgetV2.fromJson(reader, customScalarAdapters)
      return GetWidgetsForPodcastsQuery.OnHighlightBannerWidgetV2(
        __typename = _typename!!,
        highlightBannerWidgetV2 = highlightBannerWidgetV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnHighlightBannerWidgetV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The banner's fields go into the same JSON object after __typename, matching the flat shape
      // that fromJson reads.
      HighlightBannerWidgetV2Impl_ResponseAdapter.HighlightBannerWidgetV2.toJson(writer, customScalarAdapters, value.highlightBannerWidgetV2)
    }
  }

  /**
   * Adapter for the saved-favorites widget: a title, an id and a list of elements, all three
   * required.
   */
  object OnSavedFavoriteWidget : Adapter<GetWidgetsForPodcastsQuery.OnSavedFavoriteWidget> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "id", "elements")

    /**
     * The three branch numbers follow RESPONSE_NAMES: 0 is title, 1 is id and 2 is elements.
     * Entries in elements may be null, and each non-null entry is buffered for Element's rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnSavedFavoriteWidget {
      var _title: String? = null
      var _id: String? = null
      var _elements: List<GetWidgetsForPodcastsQuery.Element?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elements = Element.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the three keys missing makes its !! throw a NullPointerException, which aborts
      // parsing of the enclosing item and of the whole response.
      return GetWidgetsForPodcastsQuery.OnSavedFavoriteWidget(
        title = _title!!,
        id = _id!!,
        elements = _elements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnSavedFavoriteWidget) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("elements")
      Element.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Adapter for one entry of a saved-favorites widget. Unlike Element3, its Podcast branch reads
   * the full podcast model through OnPodcast, not just id and getsNotified.
   */
  object Element : Adapter<GetWidgetsForPodcastsQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the same two-pass order as Element3: the typename first, then, when it is Podcast, a
     * rewind and a second read by OnPodcast. Otherwise onPodcast stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Element {
      var _typename: String? = null
      var onPodcast: GetWidgetsForPodcastsQuery.OnPodcast? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename stops parsing here with IllegalStateException.
      check(_typename != null) { "__typename was not found" }
      val condition_Podcast = possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_Podcast) {
        // the fragment reads the same object again from its start
        reader.rewind()
        onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForPodcastsQuery.Element(
        __typename = _typename,
        onPodcast = onPodcast
      )
    }

    /**
     * The podcast fields are written flat after __typename, and only when onPodcast is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  /**
   * Adapter for the teaser widget. It has the same three required keys as OnSavedFavoriteWidget,
   * but its entries use Element1 and OnPodcast1.
   */
  object OnTeaserWidget : Adapter<GetWidgetsForPodcastsQuery.OnTeaserWidget> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "id", "elements")

    /**
     * Every non-null entry of elements is buffered with obj(true), as Element1 rewinds. An empty
     * array gives an empty list, which is accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnTeaserWidget {
      var _title: String? = null
      var _id: String? = null
      var _elements: List<GetWidgetsForPodcastsQuery.Element1?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _elements = Element1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // title, id and elements are all forced, so a teaser missing any of them fails the whole
      // parse.
      return GetWidgetsForPodcastsQuery.OnTeaserWidget(
        title = _title!!,
        id = _id!!,
        elements = _elements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnTeaserWidget) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("elements")
      Element1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Adapter for one teaser entry. A Podcast typename leads to OnPodcast1, which reads the same
   * fields as OnPodcast into its own model types.
   */
  object Element1 : Adapter<GetWidgetsForPodcastsQuery.Element1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The typename is read first; the rewind and the OnPodcast1 read happen only when the typename
     * is Podcast. Otherwise the entry keeps just its typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Element1 {
      var _typename: String? = null
      var onPodcast: GetWidgetsForPodcastsQuery.OnPodcast1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename, check throws IllegalStateException.
      check(_typename != null) { "__typename was not found" }
      val condition_Podcast = possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_Podcast) {
        // the fragment reads the same object again from its start
        reader.rewind()
        onPodcast = OnPodcast1.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForPodcastsQuery.Element1(
        __typename = _typename,
        onPodcast = onPodcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Element1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPodcast != null) {
        OnPodcast1.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  /**
   * Adapter for the continue widget. RESPONSE_NAMES lists id before title, so here branch 0 is id
   * and branch 1 is title, the reverse of the two other widget adapters.
   */
  object OnWidgetContinue : Adapter<GetWidgetsForPodcastsQuery.OnWidgetContinue> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "elements")

    /**
     * The three fields are gathered in any order and all are forced below. The elements entries
     * are parsed by Element2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnWidgetContinue {
      var _id: String? = null
      var _title: String? = null
      var _elements: List<GetWidgetsForPodcastsQuery.Element2?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each non-null entry is buffered with obj(true), because Element2 rewinds to read its
          // episode-with-progress part.
          2 -> _elements = Element2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id, title or elements throws a NullPointerException here.
      return GetWidgetsForPodcastsQuery.OnWidgetContinue(
        id = _id!!,
        title = _title!!,
        elements = _elements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnWidgetContinue) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("elements")
      Element2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Adapter for one continue entry. Its type-specific part is filled when __typename is
   * PodcastEpisodeWithProgress.
   */
  object Element2 : Adapter<GetWidgetsForPodcastsQuery.Element2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then, when the condition holds, rewinds and lets
     * OnPodcastEpisodeWithProgress read podcastEpisode and progress from the same object. Other
     * typenames leave onPodcastEpisodeWithProgress null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Element2 {
      var _typename: String? = null
      var onPodcastEpisodeWithProgress: GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename makes check throw IllegalStateException.
      check(_typename != null) { "__typename was not found" }
      val condition_PodcastEpisodeWithProgress = possibleTypes("PodcastEpisodeWithProgress").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)
      if (condition_PodcastEpisodeWithProgress) {
        // the fragment reads the same object again from its start
        reader.rewind()
        onPodcastEpisodeWithProgress = OnPodcastEpisodeWithProgress.fromJson(reader, customScalarAdapters)
      }
      return GetWidgetsForPodcastsQuery.Element2(
        __typename = _typename,
        onPodcastEpisodeWithProgress = onPodcastEpisodeWithProgress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Element2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPodcastEpisodeWithProgress != null) {
        OnPodcastEpisodeWithProgress.toJson(writer, customScalarAdapters, value.onPodcastEpisodeWithProgress)
      }
    }
  }

  /**
   * Adapter joining an episode with its playback progress. Neither part rewinds, so both use plain
   * obj() wrappers.
   */
  object OnPodcastEpisodeWithProgress : Adapter<GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress> {
    private val RESPONSE_NAMES: List<String> = listOf("podcastEpisode", "progress")

    /**
     * Both keys are read in any order through obj() and are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress {
      var _podcastEpisode: GetWidgetsForPodcastsQuery.PodcastEpisode? = null
      var _progress: GetWidgetsForPodcastsQuery.Progress? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _podcastEpisode = PodcastEpisode.obj().fromJson(reader, customScalarAdapters)
          1 -> _progress = Progress.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are forced. An entry missing podcastEpisode or progress throws a
      // NullPointerException.
      return GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress(
        podcastEpisode = _podcastEpisode!!,
        progress = _progress!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress) {
      writer.name("podcastEpisode")
      PodcastEpisode.obj().toJson(writer, customScalarAdapters, value.podcastEpisode)
      writer.name("progress")
      Progress.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * Adapter for the episode inside a continue entry: seven required fields plus the optional
   * nextEpisode and image.
   */
  object PodcastEpisode : Adapter<GetWidgetsForPodcastsQuery.PodcastEpisode> {
    /**
     * Nine names mapped to branches 0 through 8. The branch numbers in fromJson depend on this
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "duration", "description", "mediaTier", "podcast", "nextEpisode", "image")

    /**
     * Scalars go through the library's string and int adapters, type and mediaTier go through
     * MediaType_ResponseAdapter and MediaTier_ResponseAdapter, and the three nested objects go
     * through their own adapters below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.PodcastEpisode {
      var _id: String? = null
      var _type: MediaType? = null
      var _title: String? = null
      var _duration: Int? = null
      var _description: String? = null
      var _mediaTier: MediaTier? = null
      var _podcast: GetWidgetsForPodcastsQuery.Podcast? = null
      var _nextEpisode: GetWidgetsForPodcastsQuery.NextEpisode? = null
      var _image: GetWidgetsForPodcastsQuery.Image2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is read with IntAdapter into a non-null Int.
          3 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          // nextEpisode and image are wrapped in nullable(), so a JSON null for either is accepted
          // and stored as Kotlin null.
          7 -> _nextEpisode = NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _image = Image2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, type, title, duration, description, mediaTier and podcast are forced with !!. An
      // episode without, for example, duration throws here, while one without nextEpisode and
      // image parses with both set to null.
      return GetWidgetsForPodcastsQuery.PodcastEpisode(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        duration = _duration!!,
        description = _description!!,
        mediaTier = _mediaTier!!,
        podcast = _podcast!!,
        nextEpisode = _nextEpisode,
        image = _image
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order. Absent optional objects are written as JSON
     * nulls through their nullable() wrappers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.PodcastEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
      writer.name("nextEpisode")
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
      writer.name("image")
      Image2.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Adapter for the podcast an episode belongs to: id and title, both required.
   */
  object Podcast : Adapter<GetWidgetsForPodcastsQuery.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Podcast {
      var _id: String? = null
      var _title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id or title throws a NullPointerException. For example, {"id":"p1","title":"T"}
      // gives Podcast("p1", "T").
      return GetWidgetsForPodcastsQuery.Podcast(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Podcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the next episode. It has the same two required fields as Podcast but builds its
   * own model type.
   */
  object NextEpisode : Adapter<GetWidgetsForPodcastsQuery.NextEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.NextEpisode {
      var _id: String? = null
      var _title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both id and title are forced. PodcastEpisode makes the whole nextEpisode object optional,
      // not these fields.
      return GetWidgetsForPodcastsQuery.NextEpisode(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.NextEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for an episode image, holding only the optional custom entry.
   */
  object Image2 : Adapter<GetWidgetsForPodcastsQuery.Image2> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    /**
     * custom goes through nullable(), so {"custom":null} and {} both give Image2(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Image2 {
      var _custom: GetWidgetsForPodcastsQuery.Custom2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _custom = Custom2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetWidgetsForPodcastsQuery.Image2(
        custom = _custom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Image2) {
      writer.name("custom")
      Custom2.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * Adapter for a custom image of an episode: altText may be null, url is required.
   */
  object Custom2 : Adapter<GetWidgetsForPodcastsQuery.Custom2> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Custom2 {
      var _altText: String? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // url is forced, so a custom image without a url fails the parse. altText simply stays null
      // when absent.
      return GetWidgetsForPodcastsQuery.Custom2(
        altText = _altText,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Custom2) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for an episode's playback progress, with four required scalar fields.
   */
  object Progress : Adapter<GetWidgetsForPodcastsQuery.Progress> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "completed", "progressAbsolute", "progressRelative")

    /**
     * For {"id":"x","completed":false,"progressAbsolute":120,"progressRelative":0.5}, selectName
     * returns 0, 1, 2 and 3 in turn, and the next call ends the loop. The result is Progress("x",
     * false, 120, 0.5).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Progress {
      var _id: String? = null
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // completed uses the non-nullable BooleanAdapter, while getsNotified elsewhere in this
          // file uses NullableBooleanAdapter.
          1 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field is forced. A progress object missing any one of the four keys throws a
      // NullPointerException.
      return GetWidgetsForPodcastsQuery.Progress(
        id = _id!!,
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Progress) {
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
   * Adapter for the full podcast model in a teaser entry: five required fields and three optional
   * ones (publisher, firstFreeEpisode and image).
   */
  object OnPodcast1 : Adapter<GetWidgetsForPodcastsQuery.OnPodcast1> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "description", "publisher", "mediaTier", "firstFreeEpisode", "image")

    /**
     * The eight branches follow RESPONSE_NAMES. publisher uses NullableStringAdapter, and the two
     * nested objects use nullable() wrappers, so those three may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnPodcast1 {
      var _id: String? = null
      var _type: MediaType? = null
      var _title: String? = null
      var _description: String? = null
      var _publisher: String? = null
      var _mediaTier: MediaTier? = null
      var _firstFreeEpisode: GetWidgetsForPodcastsQuery.FirstFreeEpisode1? = null
      var _image: GetWidgetsForPodcastsQuery.Image1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // firstFreeEpisode is wrapped with obj(true) because FirstFreeEpisode1 rewinds to hand
          // its whole object to EpisodeImpl_ResponseAdapter.Episode.
          6 -> _firstFreeEpisode = FirstFreeEpisode1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _image = Image1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, type, title, description and mediaTier are forced. publisher, firstFreeEpisode and
      // image pass through as read, null included.
      return GetWidgetsForPodcastsQuery.OnPodcast1(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        description = _description!!,
        publisher = _publisher,
        mediaTier = _mediaTier!!,
        firstFreeEpisode = _firstFreeEpisode,
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnPodcast1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("firstFreeEpisode")
      FirstFreeEpisode1.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
      writer.name("image")
      Image1.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Adapter pairing a first-free-episode's __typename with the result of
   * EpisodeImpl_ResponseAdapter.Episode.
   */
  object FirstFreeEpisode1 : Adapter<GetWidgetsForPodcastsQuery.FirstFreeEpisode1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then rewinds and lets the episode fragment adapter read the same object
     * from its first key. The typename is forced only after that read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.FirstFreeEpisode1 {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment reads the same object again from its start
      reader.rewind()
      // Depends on the buffered obj(true) wrapper that OnPodcast1 uses for this field, since the
      // rewind has to return to the start of this object.
      val episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)
      return GetWidgetsForPodcastsQuery.FirstFreeEpisode1(
        __typename = _typename!!,
        episode = episode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.FirstFreeEpisode1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The episode's fields are written into the same JSON object right after __typename.
      EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  /**
   * Adapter for a teaser podcast's image, holding only the optional custom entry.
   */
  object Image1 : Adapter<GetWidgetsForPodcastsQuery.Image1> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    /**
     * A missing or null custom leaves the result as Image1(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Image1 {
      var _custom: GetWidgetsForPodcastsQuery.Custom1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _custom = Custom1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetWidgetsForPodcastsQuery.Image1(
        custom = _custom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Image1) {
      writer.name("custom")
      Custom1.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * Adapter for a teaser podcast's custom image: altText is optional and url is required.
   */
  object Custom1 : Adapter<GetWidgetsForPodcastsQuery.Custom1> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Custom1 {
      var _altText: String? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only url is forced. A custom image without a url throws a NullPointerException.
      return GetWidgetsForPodcastsQuery.Custom1(
        altText = _altText,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Custom1) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the full podcast model in a saved-favorites entry. It has the same eight keys and
   * the same rules as OnPodcast1, but builds FirstFreeEpisode and Image instead of their numbered
   * counterparts.
   */
  object OnPodcast : Adapter<GetWidgetsForPodcastsQuery.OnPodcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "description", "publisher", "mediaTier", "firstFreeEpisode", "image")

    /**
     * Five fields are required and publisher, firstFreeEpisode and image are optional, exactly as
     * in OnPodcast1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.OnPodcast {
      var _id: String? = null
      var _type: MediaType? = null
      var _title: String? = null
      var _description: String? = null
      var _publisher: String? = null
      var _mediaTier: MediaTier? = null
      var _firstFreeEpisode: GetWidgetsForPodcastsQuery.FirstFreeEpisode? = null
      var _image: GetWidgetsForPodcastsQuery.Image? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because FirstFreeEpisode rewinds before delegating to the
          // episode fragment adapter.
          6 -> _firstFreeEpisode = FirstFreeEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing required field throws here. Optional fields keep whatever the loop stored, null
      // when absent.
      return GetWidgetsForPodcastsQuery.OnPodcast(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        description = _description!!,
        publisher = _publisher,
        mediaTier = _mediaTier!!,
        firstFreeEpisode = _firstFreeEpisode,
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.OnPodcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("firstFreeEpisode")
      FirstFreeEpisode.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Adapter that pairs __typename with the episode fragment for the saved-favorites podcast model.
   */
  object FirstFreeEpisode : Adapter<GetWidgetsForPodcastsQuery.FirstFreeEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * As in FirstFreeEpisode1, the first pass reads __typename, and the rewind lets
     * EpisodeImpl_ResponseAdapter.Episode read the whole object again before the typename is
     * forced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.FirstFreeEpisode {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment reads the same object again from its start
      reader.rewind()
      val episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)
      return GetWidgetsForPodcastsQuery.FirstFreeEpisode(
        __typename = _typename!!,
        episode = episode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.FirstFreeEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  /**
   * Adapter for a saved-favorites podcast's image; its only field, custom, is optional.
   */
  object Image : Adapter<GetWidgetsForPodcastsQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Image {
      var _custom: GetWidgetsForPodcastsQuery.Custom? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetWidgetsForPodcastsQuery.Image(
        custom = _custom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Image) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * Adapter for a saved-favorites podcast's custom image: altText is optional and url is required.
   */
  object Custom : Adapter<GetWidgetsForPodcastsQuery.Custom> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    /**
     * A missing url throws when forced below, while a missing altText leaves it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForPodcastsQuery.Custom {
      var _altText: String? = null
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetWidgetsForPodcastsQuery.Custom(
        altText = _altText,
        url = _url!!
      )
    }

    /**
     * Mirrors fromJson. A null altText is written as a JSON null through NullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForPodcastsQuery.Custom) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
