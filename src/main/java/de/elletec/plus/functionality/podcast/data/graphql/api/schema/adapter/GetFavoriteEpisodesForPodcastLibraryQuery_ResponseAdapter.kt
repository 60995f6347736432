/*
 * Converts the JSON response of the favorite-episodes query into the query's nested data classes,
 * and writes those classes back out as JSON. Each nested adapter handles one level: Data reads
 * getFavoritesV3, which reads a list of Element entries, and each Element that is a PodcastEpisode
 * reads its episode fields together with Podcast, NextEpisode and Image, with Image reading
 * Custom. Every fromJson loops over selectName against its own RESPONSE_NAMES, keeps each value in
 * a local variable, and then builds the class. Every toJson writes the same keys in a fixed order.
 * All of them share the reader's position, so each nested call must consume exactly its own value.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object GetFavoriteEpisodesForPodcastLibraryQuery_ResponseAdapter {
  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.Data]
   */
  object Data : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.Data> {
    /**
     * The position of each name here is the index selectName returns and the when branch matches,
     * so the list and the branches must be reordered together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("getFavoritesV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.Data {
      var _getFavoritesV3: GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3? = null
      // Each pass handles one key of the current object, and any result other than a listed index
      // ends reading at this level.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper makes the nested adapter handle a JSON object value.
          0 -> _getFavoritesV3 = GetFavoritesV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when getFavoritesV3 never appeared in the object.
      return GetFavoriteEpisodesForPodcastLibraryQuery.Data(
        getFavoritesV3 = _getFavoritesV3!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.Data) {
      writer.name("getFavoritesV3")
      GetFavoritesV3.obj().toJson(writer, customScalarAdapters, value.getFavoritesV3)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3]
   */
  object GetFavoritesV3 : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3> {
    /**
     * This is the only key read at this level, at index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3 {
      var _elements: List<GetFavoriteEpisodesForPodcastLibraryQuery.Element?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: entries may be null, they form a list, and the
          // list itself may be null. For example, "elements": [null, {...}] gives a list whose
          // first entry is null, while "elements": null gives null. The true argument asks for the
          // buffered object form, which Element.fromJson relies on when it rewinds.
          0 -> _elements = Element.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing "elements" key also leaves elements null.
      return GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3(
        elements = _elements
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.GetFavoritesV3) {
      writer.name("elements")
      Element.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.Element]
   */
  object Element : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.Element> {
    /**
     * At this level only __typename is selected in the first pass. The episode fields are read in
     * a second pass after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.Element {
      var _onPodcastEpisode: GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode? = null
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every element must carry __typename. Without it the type cannot be matched and reading
      // fails with this message.
      val __typename = _typename ?: throw IllegalStateException("__typename was not found")
      // The typename is checked against the single possible type "PodcastEpisode". For example,
      // "PodcastEpisode" matches and the episode fields are read. Any other typename leaves
      // onPodcastEpisode null, so the element holds only its typename.
      if(possibleTypes("PodcastEpisode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has already moved through this object's keys. Rewinding returns to the
        // object's start, so OnPodcastEpisode sees every field, including those listed before
        // __typename.
        reader.rewind()
        _onPodcastEpisode = OnPodcastEpisode.fromJson(reader, customScalarAdapters)
      }
      // The element is built from the typename and the episode part, which may be null.
      return GetFavoriteEpisodesForPodcastLibraryQuery.Element(__typename, _onPodcastEpisode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The episode fields are written flat into the same object as __typename, matching how
      // fromJson read both from one object. Nothing further is written when the element is not an
      // episode.
      value.onPodcastEpisode?.let{ OnPodcastEpisode.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode]
   */
  object OnPodcastEpisode : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode> {
    /**
     * This list has sixteen names. Indexes 0 to 15 map one-to-one onto the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("contentSource", "contentType", "description", "duration", "episodeNumber", "id", "releaseDate", "title", "type", "url", "mediaTier", "canonicalUrl", "episodeType", "podcast", "nextEpisode", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode {
      var _contentSource: String? = null
      var _contentType: String? = null
      var _description: String? = null
      var _duration: Int? = null
      var _episodeNumber: Int? = null
      var _id: String? = null
      var _releaseDate: String? = null
      var _title: String? = null
      var _type: MediaType? = null
      var _url: String? = null
      var _mediaTier: MediaTier? = null
      var _canonicalUrl: String? = null
      var _episodeType: EpisodeType? = null
      var _podcast: GetFavoriteEpisodesForPodcastLibraryQuery.Podcast? = null
      var _nextEpisode: GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode? = null
      var _image: GetFavoriteEpisodesForPodcastLibraryQuery.Image? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentSource = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _contentType = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both duration and episodeNumber are read as Int values.
          3 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum-typed fields type, mediaTier and episodeType are decoded by the shared enum
          // adapters.
          8 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> _canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The podcast field is a required object, while nextEpisode and image below also accept
          // JSON null.
          13 -> _podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          14 -> _nextEpisode = NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fourteen fields forced with !! must all be present, and any one that is missing throws
      // a NullPointerException. Only nextEpisode and image may end up null, either from a JSON
      // null or from an absent key.
      return GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode(
        contentSource = _contentSource!!,
        contentType = _contentType!!,
        description = _description!!,
        duration = _duration!!,
        episodeNumber = _episodeNumber!!,
        id = _id!!,
        releaseDate = _releaseDate!!,
        title = _title!!,
        type = _type!!,
        url = _url!!,
        mediaTier = _mediaTier!!,
        canonicalUrl = _canonicalUrl!!,
        episodeType = _episodeType!!,
        podcast = _podcast!!,
        nextEpisode = _nextEpisode,
        image = _image
      )
    }

    /**
     * The keys are written in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode) {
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
      // When the value is null, the nullable wrapper writes JSON null rather than leaving out the
      // key.
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.Podcast]
   */
  object Podcast : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.Podcast> {
    /**
     * Index 0 is id and index 1 is title.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.Podcast {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and an absent one throws a NullPointerException.
      return GetFavoriteEpisodesForPodcastLibraryQuery.Podcast(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.Podcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode]
   */
  object NextEpisode : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")

    /**
     * This has the same shape as Podcast: id and title are read, and both are required below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode {
      var _id: String? = null
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when id or title is missing from the nextEpisode object.
      return GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode(
        id = _id!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.NextEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.Image]
   */
  object Image : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    /**
     * The custom key is optional here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.Image {
      var _custom: GetFavoriteEpisodesForPodcastLibraryQuery.Custom? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here the custom object itself may be JSON null.
          0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The custom field is not forced, so a missing key or a JSON null both give null.
      return GetFavoriteEpisodesForPodcastLibraryQuery.Image(
        custom = _custom
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.Image) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * @link [de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery.Custom]
   */
  object Custom : Adapter<GetFavoriteEpisodesForPodcastLibraryQuery.Custom> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteEpisodesForPodcastLibraryQuery.Custom {
      var _altText: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The altText field uses the nullable string adapter, so JSON null is accepted. The url
          // field below uses the plain adapter and is forced with !!, so it must be a string.
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only url is required. A missing altText stays null.
      return GetFavoriteEpisodesForPodcastLibraryQuery.Custom(
        altText = _altText,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteEpisodesForPodcastLibraryQuery.Custom) {
      writer.name("altText")
      // A null altText is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
