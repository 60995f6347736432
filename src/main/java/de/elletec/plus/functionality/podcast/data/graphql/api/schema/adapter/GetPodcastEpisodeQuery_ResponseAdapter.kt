/*
 * Converts the JSON response of a podcast-episode query into typed model objects and back. Data is
 * the entry point: it hands the podcastEpisode object to PodcastEpisode. That adapter delegates
 * its nested podcast, nextEpisode and image objects to the matching adapters, and Image reads its
 * custom object through Custom. Each fromJson collects fields by name index into nullable locals,
 * then builds the model and forces required fields with !!, so a missing one throws. Each toJson
 * writes every field back, nulls included.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodeQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

internal object GetPodcastEpisodeQuery_ResponseAdapter {
  /**
   * The content image of podcast episode
   */
  object Custom : Adapter<GetPodcastEpisodeQuery.Custom> {
    /**
     * Positions in this list are the indices selectName returns and the when branches match on, so
     * reordering names means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "altText",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.Custom {
      var url: String? = null
      var altText: String? = null

      // Fields are dispatched by name rather than position, so JSON key order does not matter; the
      // loop ends as soon as selectName yields an index not handled below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // url is required and forced with !!, so an object without url throws NullPointerException,
      // while a missing or null altText simply stays null.
      return GetPodcastEpisodeQuery.Custom(
        url = url!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.Custom,
    ) {
      // Both keys are always written, so a null altText appears as an explicit JSON null rather
      // than being omitted.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * The podcast episode details
   */
  object Data : Adapter<GetPodcastEpisodeQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "podcastEpisode",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.Data {
      var podcastEpisode: GetPodcastEpisodeQuery.PodcastEpisode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps PodcastEpisode so the nested JSON object is entered before its fields are
          // parsed and left afterwards.
          0 -> podcastEpisode = PodcastEpisode.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The response must contain podcastEpisode; without it the !! throws, so no Data is ever
      // built around a missing episode.
      return GetPodcastEpisodeQuery.Data(
        podcastEpisode = podcastEpisode!!
      )
    }

    /**
     * Only the single top-level field is written here; the episode adapter takes care of
     * everything nested inside it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.Data,
    ) {
      writer.name("podcastEpisode")
      PodcastEpisode.obj().toJson(writer, customScalarAdapters, value.podcastEpisode)
    }
  }

  /**
   * The podcast episode image
   */
  object Image : Adapter<GetPodcastEpisodeQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "custom",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.Image {
      var custom: GetPodcastEpisodeQuery.Custom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // custom is nullable in both JSON and model: {"custom": null} and a response without the
          // key both give Image(custom = null).
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPodcastEpisodeQuery.Image(
        custom = custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.Image,
    ) {
      writer.name("custom")
      // Writing through the nullable wrapper emits JSON null for a null custom instead of an
      // object.
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * Next episode
   */
  object NextEpisode : Adapter<GetPodcastEpisodeQuery.NextEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.NextEpisode {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both id and title are required here, even though the NextEpisode object itself is optional
      // inside PodcastEpisode.
      return GetPodcastEpisodeQuery.NextEpisode(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.NextEpisode,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * The podcast that this episode belongs to
   */
  object Podcast : Adapter<GetPodcastEpisodeQuery.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.Podcast {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same required id/title shape as NextEpisode, but PodcastEpisode treats this object as
      // mandatory rather than optional.
      return GetPodcastEpisodeQuery.Podcast(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.Podcast,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * The podcast episode
   */
  object PodcastEpisode : Adapter<GetPodcastEpisodeQuery.PodcastEpisode> {
    /**
     * Index order here drives the when branches below. For example, "duration" is at position 3,
     * so its value is read by IntAdapter in branch 3, and "mediaTier" at 10 goes to
     * MediaTier_ResponseAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "contentSource",
      "contentType",
      "description",
      "duration",
      "episodeNumber",
      "id",
      "releaseDate",
      "title",
      "type",
      "url",
      "mediaTier",
      "canonicalUrl",
      "episodeType",
      "podcast",
      "nextEpisode",
      "image",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodeQuery.PodcastEpisode {
      // Every field is first parsed into a nullable local, whether or not the model allows null,
      // so absence can be detected when the result is built.
      var contentSource: String? = null
      var contentType: String? = null
      var description: String? = null
      var duration: Int? = null
      var episodeNumber: Int? = null
      var id: String? = null
      var releaseDate: String? = null
      var title: String? = null
      var type: MediaType? = null
      var url: String? = null
      var mediaTier: MediaTier? = null
      var canonicalUrl: String? = null
      var episodeType: EpisodeType? = null
      var podcast: GetPodcastEpisodeQuery.Podcast? = null
      var nextEpisode: GetPodcastEpisodeQuery.NextEpisode? = null
      var image: GetPodcastEpisodeQuery.Image? = null

      // Enum-valued fields (type, mediaTier, episodeType) are decoded by their own response
      // adapters. Object-valued ones go through obj() so each nested object is opened and closed
      // around its own parsing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentSource = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // podcast has no nullable() wrapper, unlike nextEpisode and image, and is later forced
          // with !!.
          13 -> podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          // nextEpisode and image go through nullable() so a JSON null is accepted and kept as
          // null.
          14 -> nextEpisode = NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fourteen fields are forced with !!, so any required field missing from the response throws
      // NullPointerException; only nextEpisode and image may be null in the result.
      return GetPodcastEpisodeQuery.PodcastEpisode(
        contentSource = contentSource!!,
        contentType = contentType!!,
        description = description!!,
        duration = duration!!,
        episodeNumber = episodeNumber!!,
        id = id!!,
        releaseDate = releaseDate!!,
        title = title!!,
        type = type!!,
        url = url!!,
        mediaTier = mediaTier!!,
        canonicalUrl = canonicalUrl!!,
        episodeType = episodeType!!,
        podcast = podcast!!,
        nextEpisode = nextEpisode,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodeQuery.PodcastEpisode,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, using the same adapters as
      // fromJson, so the output has the shape fromJson reads.
      writer.name("contentSource")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentSource)
      writer.name("contentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("releaseDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("canonicalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
      writer.name("nextEpisode")
      // A null nextEpisode or image is written as an explicit JSON null rather than omitted, and
      // fromJson reads that back as null.
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }
}
