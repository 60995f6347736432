/*
 * Converts the Episode fragment between JSON and its Kotlin data classes, with one adapter object
 * per class. The Episode adapter reads and writes scalar fields through Apollo's built-in adapters
 * and hands the nested image and nextEpisode objects to the Image and NextEpisode adapters. Image
 * in turn delegates to Custom, and episodeType goes to EpisodeType_ResponseAdapter. Each fromJson
 * gathers values into local nullable variables while scanning keys, then builds the object once
 * the keys run out. Each toJson writes the fields in the order of its RESPONSE_NAMES list. The
 * only state the adapters share is those constant name lists.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object EpisodeImpl_ResponseAdapter {
  object Episode : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode> {
    /**
     * The position of each name in this list is the branch number matched in fromJson's when, so
     * adding or reordering a name requires the same change there. For example, "url" at index 6
     * lands in branch 6.
     */
    private val RESPONSE_NAMES = listOf("id", "description", "duration", "episodeNumber",
        "releaseDate", "title", "url", "image", "episodeType", "nextEpisode")

    /**
     * Every field except image and nextEpisode is required. A missing required key fails at
     * construction time, not while reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode {
      var description: String? = null
      var duration: Int? = null
      var episodeNumber: Int? = null
      var episodeType: EpisodeType? = null
      var id: String? = null
      var image: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Image? = null
      var nextEpisode: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.NextEpisode? =
          null
      var releaseDate: String? = null
      var title: String? = null
      var url: String? = null
      // Keys may arrive in any order. A key repeated in the input overwrites its earlier value,
      // because each branch simply reassigns the variable. The loop ends only through the else
      // branch, which catches any index outside 0..9.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Image adapter consume the nested JSON object. nullable() turns a JSON
          // null into a Kotlin null instead of failing.
          7 -> image =
              Image.obj().nullable().fromJson(reader, customScalarAdapters)
          // The enum conversion is delegated to EpisodeType_ResponseAdapter, so this adapter does
          // not decide how an enum value is mapped.
          8 -> episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> nextEpisode =
              NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its key never appeared in the input. image and
      // nextEpisode pass through unchecked, so an absent key and an explicit null give the same
      // result.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode(
        description = description!!,
        duration = duration!!,
        episodeNumber = episodeNumber!!,
        episodeType = episodeType!!,
        id = id!!,
        image = image,
        nextEpisode = nextEpisode,
        releaseDate = releaseDate!!,
        title = title!!,
        url = url!!
      )
    }

    /**
     * Only field names and values are written here, with no beginObject call. The caller must
     * already have an object open on the writer, as obj() does for the nested adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("releaseDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      // A null image is written as a JSON null, so the "image" key is still emitted.
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("nextEpisode")
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
    }
  }

  /**
   * Reads only the "custom" key. A JSON object without it yields an Image whose custom is null.
   */
  object Image : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Image> {
    private val RESPONSE_NAMES = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Image {
      var custom: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Custom? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested custom object is parsed by the Custom adapter. A JSON null is kept as null.
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Image(
        custom = custom)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Image) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * url is required, while altText is optional and may be null.
   */
  object Custom : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Custom> {
    private val RESPONSE_NAMES = listOf("url", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Custom {
      var altText: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike StringAdapter for url. A
          // missing altText key also leaves the value null.
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction fails with a NullPointerException only when url was absent.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Custom(
        altText = altText,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.Custom) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Holds just the next episode's id, which is required.
   */
  object NextEpisode : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.NextEpisode> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.NextEpisode {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without an "id" key fails here with a NullPointerException.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.NextEpisode(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode.NextEpisode) {
      // The id is written under the same key that fromJson reads, so the write and read formats
      // stay symmetric.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
