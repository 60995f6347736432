/*
 * Converts search podcast-episode fragment JSON to and from Kotlin objects through Apollo's
 * JsonReader and JsonWriter. The top adapter reads the episode's scalar fields itself. It hands
 * the nested podcast and image objects to the Podcast and Image adapters, and Image in turn hands
 * its custom object to Custom. Each fromJson collects values into local nullable variables while
 * it scans keys, then builds the result and forces required fields with !!. Each toJson writes
 * keys in a fixed order, and each adapter keeps its own key list, whose order fixes the branch
 * numbers in its fromJson.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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

object SearchPodcastEpisodeFieldsImpl_ResponseAdapter {
  object SearchPodcastEpisodeFields :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields> {
    /**
     * Reads the fields of the current object in whatever order the JSON lists them; a key repeated
     * in the input overwrites the earlier value, because each branch just reassigns its variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields {
      // Every local starts as null, so a key that never appears can still be told apart when the
      // result is built.
      var __id: String? = null
      var __type: MediaType? = null
      var __title: String? = null
      var __seasonNumber: Int? = null
      var __episodeNumber: Int? = null
      var __podcastDescription: String? = null
      var __duration: Int? = null
      var __mediaTier: MediaTier? = null
      var __podcast:
          de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Podcast?
          = null
      var __image:
          de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Image?
          = null
      while(true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES, so "seasonNumber"
        // yields 3 and is read by IntAdapter; any result not listed below breaks the loop, so
        // these branch numbers must stay in step with that list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __seasonNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> __podcastDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __duration = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> __mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // podcast is required, so its adapter is wrapped only with obj(); image is also wrapped
          // with nullable(), so a JSON null is accepted and stored as null.
          8 -> __podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          9 -> __image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field but image is forced with !!, so if the JSON lacked mediaTier, for example,
      // building the result throws NullPointerException; image may stay null.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields(
        id = __id!!,
        type = __type!!,
        title = __title!!,
        seasonNumber = __seasonNumber!!,
        episodeNumber = __episodeNumber!!,
        podcastDescription = __podcastDescription!!,
        duration = __duration!!,
        mediaTier = __mediaTier!!,
        podcast = __podcast!!,
        image = __image
      )
    }

    /**
     * Writes the fields as name/value pairs into an object that the caller must already have
     * begun; only the nested podcast and image go through obj(), which opens and closes their own
     * objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("seasonNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("podcastDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.podcastDescription)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
      writer.name("image")
      // A null image is written through nullable() as an explicit null rather than skipped, so the
      // key is always present in the output.
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    /**
     * Order matters: the position of each name is its branch number in fromJson, so inserting a
     * name shifts every later index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "seasonNumber",
        "episodeNumber", "podcastDescription", "duration", "mediaTier", "podcast", "image")
  }

  object Podcast :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Podcast> {
    /**
     * Both id and title are required; if either is missing from the object, the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Podcast {
      var __id: String? = null
      var __title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Podcast(
        id = __id!!,
        title = __title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Podcast
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * Index 0 maps to id and 1 to title in fromJson above.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")
  }

  object Image :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Image> {
    /**
     * The only key, custom, may be absent or null; in either case the Image is still built, with
     * custom set to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Image {
      var __custom:
          de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Custom?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __custom = Custom.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Image(
        custom = __custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }

    private val RESPONSE_NAMES: List<String> = listOf("custom")
  }

  object Custom :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Custom> {
    /**
     * Only url is required; altText, mime, width and height are read with the nullable adapters,
     * so a JSON null or a missing key leaves them null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Custom {
      var __altText: String? = null
      var __url: String? = null
      var __mime: String? = null
      var __width: Int? = null
      var __height: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url!! throws when no url key appeared in the object.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Custom(
        altText = __altText,
        url = __url!!,
        mime = __mime,
        width = __width,
        height = __height
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, with explicit nulls for the optional
     * values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields.Custom
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }

    /**
     * Indices 0 to 4 here match the branches in Custom.fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url", "mime", "width", "height")
  }
}
