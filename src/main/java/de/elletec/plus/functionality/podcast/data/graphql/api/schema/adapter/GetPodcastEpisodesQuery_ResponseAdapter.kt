/*
 * Turns the JSON response of the podcast-episodes query into nested model objects, and writes
 * those objects back to JSON. Each nested JSON object has its own adapter object here, and each
 * one reads its keys through selectName and builds its model after the loop ends. Data reads a
 * Podcast, Podcast reads a count and Episodes, and Episodes reads a list of Items. Each Item reads
 * a Podcast1, an optional NextEpisode and an optional Image, which may hold a Custom. Calls go
 * through obj(), which opens and closes each nested JSON object, so every adapter here handles
 * only the fields inside it.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodesQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter

object GetPodcastEpisodesQuery_ResponseAdapter {
  object Data : Adapter<GetPodcastEpisodesQuery.Data> {
    /**
     * selectName returns a key's position in this list, so the indices in the when branches below
     * must follow the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("podcast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Data {
      var _podcast: GetPodcastEpisodesQuery.Podcast? = null
      // Any result that is not a listed index ends the loop. A key that appears twice overwrites
      // the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // If the response had no podcast key, _podcast is still null and !! throws
      // NullPointerException, so a missing required field fails the whole parse instead of giving
      // a partial Data.
      return GetPodcastEpisodesQuery.Data(
        podcast = _podcast!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Data
    ) {
      // Only the key and value are written here; the enclosing braces come from the caller or the
      // obj() wrapper.
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters,
          value.podcast)
    }
  }

  object Podcast : Adapter<GetPodcastEpisodesQuery.Podcast> {
    /**
     * Index 0 is numberOfEpisodes and index 1 is episodes, which matches the two when branches
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("numberOfEpisodes", "episodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Podcast {
      var _numberOfEpisodes: Int? = null
      var _episodes: GetPodcastEpisodesQuery.Episodes? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodes = Episodes.obj().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Both fields are required; if either key is missing, its !! throws.
      return GetPodcastEpisodesQuery.Podcast(
        numberOfEpisodes = _numberOfEpisodes!!,
        episodes = _episodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Podcast
    ) {
      writer.name("numberOfEpisodes")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
      writer.name("episodes")
      Episodes.obj().toJson(writer, customScalarAdapters, value.episodes)
    }
  }

  object Episodes : Adapter<GetPodcastEpisodesQuery.Episodes> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Episodes {
      var _items: List<GetPodcastEpisodesQuery.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This reads a JSON array whose elements may be null, and null elements are kept. For
          // example, [{…}, null] gives a list of size 2 with a null second entry. The array itself
          // must be present.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetPodcastEpisodesQuery.Episodes(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Episodes
    ) {
      writer.name("items")
      // Null entries in items are written back as JSON null elements, so the list keeps its length
      // and order.
      Item.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<GetPodcastEpisodesQuery.Item> {
    /**
     * There are thirteen names, and the when branches map indices 0 to 12 to them in this order.
     * For example, the key "url" gives 6 and "episodeType" gives 10.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "podcast", "title", "description",
        "duration", "episodeNumber", "url", "releaseDate", "mediaTier", "canonicalUrl",
        "episodeType", "nextEpisode", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Item {
      var _id: String? = null
      var _podcast: GetPodcastEpisodesQuery.Podcast1? = null
      var _title: String? = null
      var _description: String? = null
      var _duration: Int? = null
      var _episodeNumber: Int? = null
      var _url: String? = null
      var _releaseDate: String? = null
      var _mediaTier: MediaTier? = null
      var _canonicalUrl: String? = null
      var _episodeType: EpisodeType? = null
      var _nextEpisode: GetPodcastEpisodesQuery.NextEpisode? = null
      var _image: GetPodcastEpisodesQuery.Image? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _podcast = Podcast1.obj().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nextEpisode and image go through nullable(), so a JSON null or a missing key leaves
          // them null without failing the parse.
          11 -> _nextEpisode = NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Eleven fields pass through !!, so an item without any one of them throws. Only nextEpisode
      // and image may end up null.
      return GetPodcastEpisodesQuery.Item(
        id = _id!!,
        podcast = _podcast!!,
        title = _title!!,
        description = _description!!,
        duration = _duration!!,
        episodeNumber = _episodeNumber!!,
        url = _url!!,
        releaseDate = _releaseDate!!,
        mediaTier = _mediaTier!!,
        canonicalUrl = _canonicalUrl!!,
        episodeType = _episodeType!!,
        nextEpisode = _nextEpisode,
        image = _image
      )
    }

    /**
     * All thirteen keys are always written in the fixed order above. nextEpisode and image are
     * written as JSON null when absent, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("podcast")
      Podcast1.obj().toJson(writer, customScalarAdapters, value.podcast)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("releaseDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("canonicalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("nextEpisode")
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * This is the podcast reference inside each item, with only id and title. It is distinct from
   * the top-level Podcast, which carries the episode count and list.
   */
  object Podcast1 : Adapter<GetPodcastEpisodesQuery.Podcast1> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Podcast1 {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetPodcastEpisodesQuery.Podcast1(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Podcast1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Image : Adapter<GetPodcastEpisodesQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Image {
      var _custom: GetPodcastEpisodesQuery.Custom? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // custom is optional, so an Image can be built with a null custom.
          0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetPodcastEpisodesQuery.Image(
        custom = _custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters,
          value.custom)
    }
  }

  object Custom : Adapter<GetPodcastEpisodesQuery.Custom> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.Custom {
      var _url: String? = null
      var _altText: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // altText uses the nullable string adapter and may be null or absent, while url uses
          // StringAdapter and is required by the !! below.
          1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetPodcastEpisodesQuery.Custom(
        url = _url!!,
        altText = _altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.Custom
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * It has the same two required string fields as Podcast1, but builds a NextEpisode model.
   */
  object NextEpisode : Adapter<GetPodcastEpisodesQuery.NextEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastEpisodesQuery.NextEpisode {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return GetPodcastEpisodesQuery.NextEpisode(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastEpisodesQuery.NextEpisode
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
