/*
 * Converts the GraphQL TeaserPodcast fragment between JSON and its Kotlin model, with one nested
 * adapter per object type. TeaserPodcast is the entry point. Its fromJson hands sub-objects to
 * PodcastCategories (which reads a list through Item), to Image (which reads Custom) and to
 * FirstFreeEpisode. Each of these is wrapped with obj(), so the nested adapter only sees the
 * fields inside the braces. Each fromJson collects fields into local nullable variables in
 * whatever order the JSON gives them, then builds the model and asserts the required fields with
 * !!, while each toJson writes the fields back in one fixed order.
 */
package de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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

object TeaserPodcastImpl_ResponseAdapter {
  object Custom :
      Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Custom> {
    /**
     * Positions matter here, because selectName returns the index of the matched name: 0 is
     * altText and 1 is url. Reordering this list without also changing the when branches would
     * store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Custom {
      // Each field starts as null, so after the loop a field that the response never sent can
      // still be detected.
      var altText: String? = null
      var url: String? = null
      // The loop runs until selectName reports no further listed name, which falls to the else
      // branch and ends it. A repeated field overwrites the earlier value. Example:
      // {"url":"a","altText":null} matches index 1, then index 0, then ends, giving Custom(null,
      // "a").
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // url is read with the non-null StringAdapter, so a JSON null here fails instead of
          // being stored.
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no url field, url stays null and !! throws NullPointerException; a
      // missing altText simply stays null.
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Custom(altText,
          url!!)
    }

    /**
     * Writes only the fields and no braces; callers go through obj(), as Image does, to get the
     * enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Custom,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object FirstFreeEpisode :
      Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.FirstFreeEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.FirstFreeEpisode {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the response has no id field.
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.FirstFreeEpisode(id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.FirstFreeEpisode,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Image :
      Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Image {
      var custom: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Custom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Custom.fromJson, and nullable()
          // turns a JSON null into a null custom without calling Custom at all.
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // custom is null both when the field is absent and when it is an explicit JSON null.
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Image(custom)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Image,
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  object Item :
      Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Item {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted; title may be absent or null and is passed through as null.
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Item(id!!,
          title)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object PodcastCategories :
      Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.PodcastCategories> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.PodcastCategories {
      var items: List<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Item>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each element are required; an empty list is accepted.
          0 -> items = Item.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.PodcastCategories(items!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.PodcastCategories,
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object TeaserPodcast : Adapter<de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast> {
    /**
     * The index order must match the when branches below, from 0 for id through 9 for
     * firstFreeEpisode.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "podcastDescription",
        "publisher", "mediaTier", "getsNotified", "podcastCategories", "image", "firstFreeEpisode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast {
      var id: String? = null
      var type: MediaType? = null
      var title: String? = null
      var podcastDescription: String? = null
      var publisher: String? = null
      var mediaTier: MediaTier? = null
      var getsNotified: Boolean? = null
      var podcastCategories: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.PodcastCategories? =
          null
      var image: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.Image? =
          null
      var firstFreeEpisode: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast.FirstFreeEpisode? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // type and mediaTier are decoded by the shared enum adapters from the core type package,
          // so how their values are mapped is decided there.
          1 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> podcastDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> getsNotified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // podcastCategories is wrapped in obj() without nullable(), so a JSON null here is
          // rejected, whereas image and firstFreeEpisode accept null.
          7 -> podcastCategories = PodcastCategories.obj().fromJson(reader,
              customScalarAdapters)
          8 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> firstFreeEpisode = FirstFreeEpisode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Six fields are asserted with !!: id, type, title, podcastDescription, mediaTier and
      // podcastCategories. A response missing any of them throws NullPointerException here.
      // publisher, getsNotified, image and firstFreeEpisode are passed through and may be null.
      return de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast(id!!,
          type!!, title!!, podcastDescription!!, publisher, mediaTier!!, getsNotified, podcastCategories!!,
          image, firstFreeEpisode)
    }

    /**
     * Writes every field in the order of RESPONSE_NAMES, including explicit nulls for the optional
     * ones, so the output has the shape that fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment.TeaserPodcast,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("podcastDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.podcastDescription)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("getsNotified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getsNotified)
      writer.name("podcastCategories")
      PodcastCategories.obj().toJson(writer, customScalarAdapters,
          value.podcastCategories)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("firstFreeEpisode")
      FirstFreeEpisode.obj().nullable().toJson(writer, customScalarAdapters,
          value.firstFreeEpisode)
    }
  }
}
