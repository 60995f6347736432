/*
 * Converts podcast-episode JSON to and from the ForYouPodcastEpisodeFields data classes, with one
 * adapter object per class. The episode adapter hands the "podcast" and "image" values to the
 * Podcast and Image adapters, and Image hands "custom" to the Custom adapter. Each nested adapter
 * is wrapped with obj() so that it reads or writes its own JSON object. Each fromJson method
 * collects values by key in any order and builds the object only after the loop ends. Each toJson
 * method writes keys in a fixed order and leaves the enclosing object to its caller.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

/**
 * Stateless singletons, so the same adapters can be shared across all reads and writes.
 */
object ForYouPodcastEpisodeFieldsImpl_ResponseAdapter {
  object ForYouPodcastEpisodeFields :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields> {
    /**
     * The position of each name is the number tested in fromJson's when branches, so reordering
     * this list means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "description",
        "releaseDate", "podcast", "mediaTier", "url", "image")

    /**
     * Fields start as null and are filled as their keys arrive, so a repeated key keeps its last
     * value. For example, {"id":"e1","id":"e2",…} yields id "e2".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields {
      var id: String? = null
      var type: MediaType? = null
      var title: String? = null
      var description: String? = null
      var releaseDate: String? = null
      var podcast: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Podcast? = null
      var mediaTier: MediaTier? = null
      var url: String? = null
      var image: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Image? = null
      // A result outside 0..8 leaves the loop, and reading continues from there in the caller.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> podcast =
              Podcast.obj().fromJson(reader, customScalarAdapters)
          6 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image is the only field of the episode read through nullable(), so an explicit JSON
          // null is accepted here and stored as null.
          8 -> image =
              Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except image is asserted with !!. If the response lacked "url", for example,
      // url stays null and construction throws a NullPointerException instead of returning a
      // partial episode.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields(
        id = id!!,
        type = type!!,
        title = title!!,
        description = description!!,
        releaseDate = releaseDate!!,
        podcast = podcast!!,
        mediaTier = mediaTier!!,
        url = url!!,
        image = image
      )
    }

    /**
     * Writes all nine names in RESPONSE_NAMES order, ending with image. The surrounding braces are
     * not written here, so the caller or an obj() wrapper must open and close the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("releaseDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters,
          value.podcast)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      // When value.image is null, nullable() writes a JSON null rather than omitting the "image"
      // key.
      Image.obj().nullable().toJson(writer,
          customScalarAdapters, value.image)
    }
  }

  object Podcast :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Podcast> {
    /**
     * Only these two names are matched: index 0 sets id and index 1 sets title.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    /**
     * For {"id":"p1","title":"Talk"}, selectName yields 0 and then 1, and the loop exits at the
     * next result, giving Podcast("p1", "Talk"). If "title" were missing, title!! would throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Podcast {
      var id: String? = null
      var title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Podcast(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Podcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Image :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    /**
     * No !! is used here, so an object with no "custom" key still builds Image(custom = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Image {
      var custom: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Custom? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Wrapping in obj() and then nullable() lets the value be either a nested object or a
          // JSON null.
          0 -> custom = Custom.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Image(
        custom = custom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Image) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer,
          customScalarAdapters, value.custom)
    }
  }

  object Custom :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Custom> {
    /**
     * Index 3, "url", is the only name read with the non-null StringAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("altText", "height", "mime", "url", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Custom {
      var altText: String? = null
      var height: Int? = null
      var mime: String? = null
      var url: String? = null
      var width: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The only required value of Custom: the nullable adapters on the other four accept JSON
          // null, but this one does not.
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
              width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing altText, height, mime or width keys stay null without error, while a missing url
      // fails at url!!.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Custom(
        altText = altText,
        height = height,
        mime = mime,
        url = url!!,
        width = width
      )
    }

    /**
     * Null values go through the nullable adapters, so all five keys are always present in the
     * output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields.Custom) {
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
