/*
 * Converts the JSON of one GraphQL response into the nested model types of
 * GetHighlightWidgetsForPodcastsQuery and writes those models back to JSON. Each nested object is
 * read by its own adapter. Parsing runs Data, then EditorialView, then Widgets, then each list
 * Item (for HighlightWidget items, OnHighlightWidget), then each Element (for Podcast elements,
 * OnPodcast), then Image, then Custom. Item and Element first read __typename, then rewind the
 * buffered object and read again with the fragment adapter. Every toJson writes the fields its
 * fromJson reads, in the same order.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetHighlightWidgetsForPodcastsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

/**
 * Each adapter is a stateless singleton that holds only a constant list of field names, so one
 * instance can serve every parse and write.
 */
public object GetHighlightWidgetsForPodcastsQuery_ResponseAdapter {
  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Data
   */
  public object Data : Adapter<GetHighlightWidgetsForPodcastsQuery.Data> {
    /**
     * The position of a name in this list is the number that selectName returns and that the when
     * branch matches, so reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("editorialView")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHighlightWidgetsForPodcastsQuery.Data {
      var _editorialView: GetHighlightWidgetsForPodcastsQuery.EditorialView? = null

      // The loop reads fields until selectName gives a value with no branch; the else branch then
      // ends the loop, leaving unread fields at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _editorialView = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.EditorialView.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // editorialView is required: if the response lacks it, the !! throws a NullPointerException
      // and no Data is built.
      return GetHighlightWidgetsForPodcastsQuery.Data(
        editorialView = _editorialView!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Data,
    ) {
      // Only the field name and value are written here; the obj() wrapper used by callers opens
      // and closes the surrounding JSON object.
      writer.name("editorialView")
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.EditorialView.obj().toJson(writer, customScalarAdapters, value.editorialView)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.EditorialView
   */
  public object EditorialView : Adapter<GetHighlightWidgetsForPodcastsQuery.EditorialView> {
    private val RESPONSE_NAMES: List<String> = listOf("title", "widgets")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.EditorialView {
      var _title: String? = null
      var _widgets: GetHighlightWidgetsForPodcastsQuery.Widgets? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The title may be JSON null, so the nullable string adapter is used and a missing title
          // also stays null.
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _widgets = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Widgets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // widgets is required and is checked with !!, while a null title is passed through
      // unchanged.
      return GetHighlightWidgetsForPodcastsQuery.EditorialView(
        title = _title,
        widgets = _widgets!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.EditorialView,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("widgets")
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Widgets.obj().toJson(writer, customScalarAdapters, value.widgets)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Widgets
   */
  public object Widgets : Adapter<GetHighlightWidgetsForPodcastsQuery.Widgets> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.Widgets {
      var _items: List<GetHighlightWidgetsForPodcastsQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may hold null entries, and obj(true) buffers each entry so that Item.fromJson
          // can rewind to the start of that object.
          0 -> _items =
              GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent items field fails at the !!; an empty JSON array gives an empty list and is
      // accepted.
      return GetHighlightWidgetsForPodcastsQuery.Widgets(
        items = _items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Widgets,
    ) {
      writer.name("items")
      // The writer uses the same buffered, nullable list chain as the reader, so a null entry is
      // written back as JSON null.
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Item
   */
  public object Item : Adapter<GetHighlightWidgetsForPodcastsQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.Item {
      var _typename: String? = null
      var _onHighlightWidget: GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null string adapter, and it decides which fragment, if
          // any, applies to this item.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name, no fragment can be chosen, so parsing of the whole response stops
      // with an IllegalStateException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // If __typename is "HighlightWidget", the check is true and the fragment is read; for any
      // other type name, onHighlightWidget stays null and the item keeps only its type name.
      if (possibleTypes("HighlightWidget").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // the fragment fields are read again from the start of the object
        reader.rewind()
        // The fragment adapter is called directly, without obj(), because the object is already
        // open and the reader is back at its first field.
        _onHighlightWidget = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.OnHighlightWidget.fromJson(reader, customScalarAdapters)
      }
      // onHighlightWidget is non-null only when the type check matched, which lets callers tell
      // widget items from other items.
      return GetHighlightWidgetsForPodcastsQuery.Item(
        __typename = _typename,
        onHighlightWidget = _onHighlightWidget
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object just after __typename, so the output is one
      // flat object, which is the shape fromJson reads.
      if (value.onHighlightWidget != null) {
        GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.OnHighlightWidget.toJson(writer, customScalarAdapters, value.onHighlightWidget)
      }
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget
   */
  public object OnHighlightWidget : Adapter<GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget> {
    /**
     * Only these two names are matched here; after the rewind in Item.fromJson, this adapter reads
     * the same object that held __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "elements")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget {
      var _id: String? = null
      var _elements: List<GetHighlightWidgetsForPodcastsQuery.Element?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Elements are buffered like items, because Element.fromJson also rewinds to read its
          // fragment.
          1 -> _elements =
              GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Element.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and elements must be present, or the !! throws; elements may still contain null
      // entries.
      return GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget(
        id = _id!!,
        elements = _elements!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.OnHighlightWidget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("elements")
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Element.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Element
   */
  public object Element : Adapter<GetHighlightWidgetsForPodcastsQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.Element {
      var _typename: String? = null
      var _onPodcast: GetHighlightWidgetsForPodcastsQuery.OnPodcast? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in Item, the type name is read first, and the choice of fragment depends on it.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // An element whose __typename is "Podcast" is read again as OnPodcast; an element with any
      // other name stays in the list with onPodcast null.
      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // the fragment fields are read again from the start of the object
        reader.rewind()
        // OnPodcast reads from the rewound reader inside the object that is already open, so it is
        // called without obj().
        _onPodcast = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.OnPodcast.fromJson(reader, customScalarAdapters)
      }
      return GetHighlightWidgetsForPodcastsQuery.Element(
        __typename = _typename,
        onPodcast = _onPodcast
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onPodcast adds no fragment fields, so a non-podcast element is written with only
      // __typename.
      if (value.onPodcast != null) {
        GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.OnPodcast
   */
  public object OnPodcast : Adapter<GetHighlightWidgetsForPodcastsQuery.OnPodcast> {
    /**
     * The seven names match branches 0 to 6 below; for example, "image" is index 5 and is read by
     * the Image adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "publisher", "title",
        "description", "image", "mediaTier")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.OnPodcast {
      var _id: String? = null
      var _type: MediaType? = null
      var _publisher: String? = null
      var _title: String? = null
      var _description: String? = null
      var _image: GetHighlightWidgetsForPodcastsQuery.Image? = null
      var _mediaTier: MediaTier? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // type and mediaTier are enums, read through their own response adapters, not as plain
          // strings.
          1 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // image may be JSON null; obj() without buffering is enough here, because Image reads
          // its fields only once.
          5 -> _image = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Image.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, type, title, description and mediaTier are required and are checked with !!, while
      // publisher and image may be null.
      return GetHighlightWidgetsForPodcastsQuery.OnPodcast(
        id = _id!!,
        type = _type!!,
        publisher = _publisher,
        title = _title!!,
        description = _description!!,
        image = _image,
        mediaTier = _mediaTier!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.OnPodcast,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("image")
      // Writing mirrors reading: a null image is written as JSON null through the nullable
      // wrapper.
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Image
   */
  public object Image : Adapter<GetHighlightWidgetsForPodcastsQuery.Image> {
    /**
     * Image has a single optional field, so an empty image object parses to an Image with custom
     * set to null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.Image {
      var _custom: GetHighlightWidgetsForPodcastsQuery.Custom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // custom may be JSON null, and the nullable wrapper then returns null without reading an
          // object.
          0 -> _custom = GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHighlightWidgetsForPodcastsQuery.Image(
        custom = _custom
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Image,
    ) {
      writer.name("custom")
      GetHighlightWidgetsForPodcastsQuery_ResponseAdapter.Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * @see GetHighlightWidgetsForPodcastsQuery.Custom
   */
  public object Custom : Adapter<GetHighlightWidgetsForPodcastsQuery.Custom> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHighlightWidgetsForPodcastsQuery.Custom {
      var _altText: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required and altText is optional; a Custom with no url throws at the !!.
      return GetHighlightWidgetsForPodcastsQuery.Custom(
        altText = _altText,
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHighlightWidgetsForPodcastsQuery.Custom,
    ) {
      // Field order here matches RESPONSE_NAMES, altText and then url, as in the other adapters.
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
