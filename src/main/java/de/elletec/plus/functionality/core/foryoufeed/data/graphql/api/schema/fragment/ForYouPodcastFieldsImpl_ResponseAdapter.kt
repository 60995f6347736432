/*
 * Converts the podcast fragment between JSON and the ForYouPodcastFields classes, with one adapter
 * object per nested class. The top-level adapter reads each key and hands nested objects to the
 * Categories and Image adapters. Categories then calls Item for each list entry, and Image calls
 * Custom. Each fromJson collects fields into local nullables while looping over keys, so key order
 * in the JSON does not matter. Required fields are then asserted with `!!`. Each toJson writes
 * name/value pairs in a fixed order and leaves the enclosing braces to its caller.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "UNUSED_VARIABLE",
  "IMPLICIT_CAST_TO_ANY",
  "REDUNDANT_PROJECTION",
  "RemoveExplicitTypeArguments",
)
public object ForYouPodcastFieldsImpl_ResponseAdapter {
  public object ForYouPodcastFields :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields> {
    /**
     * Positions here are the indices that selectName returns and the `when` branches below match
     * on. Changing the order of this list without renumbering the branches would store values in
     * the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "title",
      "description",
      "categories",
      "numberOfEpisodes",
      "publisher",
      "image",
      "mediaTier"
    )

    /**
     * Expects the reader to be positioned inside an already opened object. The nested adapters get
     * that through obj(), which opens and closes the braces around them. The result is a fully
     * built ForYouPodcastFields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields {
      var id: String? = null
      var type: MediaType? = null
      var title: String? = null
      var description: String? = null
      var categories: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Categories? = null
      var numberOfEpisodes: Int? = null
      var publisher: String? = null
      var image: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Image? = null
      var mediaTier: MediaTier? = null
      // The loop ends on any selectName result outside 0..8, which covers the end of the object. A
      // key seen twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() lets the Categories adapter read the nested braces. There is no nullable() here,
          // so a JSON null for categories would not be accepted.
          4 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          5 -> numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Image before the Image adapter is reached;
          // the same happens for publisher via NullableStringAdapter.
          7 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required key that never appeared leaves its local null, and `!!` then throws a
      // NullPointerException. For example, a response without numberOfEpisodes fails here rather
      // than producing a default of 0. Publisher and image pass through as null.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields(
        id = id!!,
        type = type!!,
        title = title!!,
        description = description!!,
        categories = categories!!,
        numberOfEpisodes = numberOfEpisodes!!,
        publisher = publisher,
        image = image,
        mediaTier = mediaTier!!
      )
    }

    /**
     * Writes every field, including nulls for publisher and image, so the output always has all
     * nine keys in RESPONSE_NAMES order. Callers must have begun the object and must close it
     * afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)
      writer.name("numberOfEpisodes")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
    }
  }

  /**
   * Reads the categories wrapper, whose only field is the items list.
   */
  public object Categories :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Categories> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "items"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Categories {
      var items: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, nullable() allows null entries, and obj() reads each
          // non-null entry as an object. For example, [{"title":"News"}, null] becomes
          // [Item("News"), null]. An empty array gives an empty list.
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A categories object without an items key throws here, even though the entries themselves
      // may be null.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Categories(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Categories,
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads one category entry. Its title may be absent or null, and both cases yield Item(null).
   */
  public object Item :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Item {
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Item(
        title = title
      )
    }

    /**
     * Writes title even when it is null, so the key is always present in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Item,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the image wrapper. A missing or null custom key both leave custom null without an error.
   */
  public object Image :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Image> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "custom"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Image {
      var custom: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Custom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null before obj() tries to open an object.
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Image(
        custom = custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Image,
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  public object Custom :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Custom> {
    /**
     * Index order here must stay in step with the five branches in fromJson below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "altText",
      "height",
      "mime",
      "url",
      "width"
    )

    /**
     * Reads the image metadata. Only url is required, and height and width are read as nullable
     * integers.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Custom {
      var altText: String? = null
      var height: Int? = null
      var mime: String? = null
      var url: String? = null
      var width: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If url was never set, `!!` throws a NullPointerException, which fails the whole enclosing
      // podcast parse. The other four fields stay null when they are missing.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Custom(
        altText = altText,
        height = height,
        mime = mime,
        url = url!!,
        width = width
      )
    }

    /**
     * Always emits all five keys, writing JSON null for absent metadata and a string for url.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields.Custom,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
