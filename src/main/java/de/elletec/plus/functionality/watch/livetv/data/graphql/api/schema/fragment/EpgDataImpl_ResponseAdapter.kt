/*
 * Converts between JSON and EpgData and its nested types, with one Adapter object for each type.
 * Each fromJson reads fields into local nullable variables in whatever order the stream gives
 * them, then builds the data class. It throws a NullPointerException on any missing required
 * field. The vodMetadata object is read buffered, so its adapter can read __typename first and
 * then rewind to read the Episode-only fields. Each toJson writes name/value pairs in a fixed
 * order and relies on the caller having opened the enclosing JSON object.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpgType_ResponseAdapter
import kotlinx.datetime.Instant

object EpgDataImpl_ResponseAdapter {
  /**
   * Top-level adapter; the nested adapters below are reached only through vodMetadata, in the
   * chain VodMetadata, OnEpisode, Format, WatchImages, ArtworkLandscape.
   */
  object EpgData : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData> {
    /**
     * Positions in this list are the numbers matched in fromJson, so adding or reordering a name
     * means renumbering the when branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("stationId", "title", "episodeTitle", "description", "imageUrl", "type", "startPublished", "endPublished", "vodMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData {
      var _stationId: String? = null
      var _title: String? = null
      var _episodeTitle: String? = null
      var _description: String? = null
      var _imageUrl: String? = null
      var _type: EpgType? = null
      var _startPublished: Instant? = null
      var _endPublished: Instant? = null
      var _vodMetadata: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.VodMetadata? = null

      // selectName returns the position of the next listed key; any other result, such as -1 at
      // the end of the object, falls to else and ends the loop. A key seen twice overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stationId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _episodeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = EpgType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _startPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          7 -> _endPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole vodMetadata object before VodMetadata.fromJson runs, which
          // is what lets that adapter call reader.rewind() and read the same object twice.
          8 -> _vodMetadata = VodMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are asserted with !!, so a response missing stationId, title, description,
      // startPublished or endPublished throws here instead of yielding a partial object;
      // episodeTitle, imageUrl, type and vodMetadata stay null when absent.
      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData(
        stationId = _stationId!!,
        title = _title!!,
        episodeTitle = _episodeTitle,
        description = _description!!,
        imageUrl = _imageUrl,
        type = _type,
        startPublished = _startPublished!!,
        endPublished = _endPublished!!,
        vodMetadata = _vodMetadata
      )
    }

    /**
     * Writes the nine fields in RESPONSE_NAMES order and writes an explicit null for an absent
     * optional field instead of omitting the key; it opens no object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData) {
      writer.name("stationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.stationId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("episodeTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeTitle)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("type")
      EpgType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("startPublished")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startPublished)

      writer.name("endPublished")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endPublished)

      writer.name("vodMetadata")
      VodMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.vodMetadata)
    }
  }

  /**
   * Handles the polymorphic vodMetadata object: __typename is always read, and the
   * Episode-specific fields are added only when the type is Episode.
   */
  object VodMetadata : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.VodMetadata> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.VodMetadata {
      var __typename: String? = null
      var onEpisode: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.OnEpisode? = null

      // This first pass matches only __typename, so keys such as format are passed over here and
      // picked up after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the object cannot be classified, so a vodMetadata holding only
      // {"format":{...}} fails here instead of guessing a type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The Episode fields are read from the start of the object again when the typename matches
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Example: for {"__typename":"Episode","format":{...}} the first pass stored "Episode",
        // the check passes, and OnEpisode reads format from the restarted object; for any other
        // typename onEpisode stays null and format is never parsed.
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }

      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.VodMetadata(
        __typename = __typename,
        onEpisode = onEpisode
      )
    }

    /**
     * Writes __typename, then for an Episode lets OnEpisode add format to the same object, so the
     * two adapters together produce one flat JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.VodMetadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  /**
   * Reads only the Episode-specific field from the rewound object; __typename is not listed here,
   * so it is passed over.
   */
  object OnEpisode : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.OnEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("format")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.OnEpisode {
      var _format: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.Format? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.OnEpisode(
        format = _format
      )
    }

    /**
     * A null format is written as an explicit null, whereas VodMetadata omits the whole Episode
     * part when onEpisode is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.OnEpisode) {
      writer.name("format")
      Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
    }
  }

  /**
   * Both genres and watchImages are required whenever a format object is present, unlike the
   * optional fields around it.
   */
  object Format : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.Format> {
    private val RESPONSE_NAMES: List<String> = listOf("genres", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.Format {
      var _genres: List<String>? = null
      var _watchImages: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.WatchImages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // watchImages has no nullable() wrapper, so its value is expected to be a JSON object,
          // never null.
          1 -> _watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty genres array gives an empty list; only a missing genres or watchImages key leaves
      // a null that throws here.
      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.Format(
        genres = _genres!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.Format) {
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)

      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * artworkLandscape may be null or absent, and both yield null; when it is present, its
   * absoluteUri is required.
   */
  object WatchImages : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.WatchImages {
      var _artworkLandscape: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.ArtworkLandscape? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.WatchImages(
        artworkLandscape = _artworkLandscape
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.WatchImages) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
    }
  }

  /**
   * Innermost adapter; a present artworkLandscape without absoluteUri throws through the !! in
   * fromJson.
   */
  object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.ArtworkLandscape {
      var _absoluteUri: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.ArtworkLandscape(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData.ArtworkLandscape) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }
}
