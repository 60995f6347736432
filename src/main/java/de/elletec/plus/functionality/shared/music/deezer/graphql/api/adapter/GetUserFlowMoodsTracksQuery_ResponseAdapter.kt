/*
 * Converts the JSON response of GetUserFlowMoodsTracksQuery into its Kotlin model and back. Data
 * holds an optional flowConfig, which holds a required id and a required list of entries, each
 * wrapping an optional track. Each fromJson loops over selectName, fills only the keys in its
 * RESPONSE_NAMES, and throws at the !! when a required key is missing. Track1 reads __typename and
 * id, then rewinds and reads the same object again through the MinimalTrackMediaFields fragment
 * adapter, which is why Track wraps it in obj(true).
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowMoodsTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFieldsImpl_ResponseAdapter

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetUserFlowMoodsTracksQuery_ResponseAdapter {
  object Data : Adapter<GetUserFlowMoodsTracksQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowMoodsTracksQuery.Data {
      var flowConfig: GetUserFlowMoodsTracksQuery.FlowConfig? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key or a JSON null leaves flowConfig null, and Data is still built.
          0 -> flowConfig = FlowConfig.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserFlowMoodsTracksQuery.Data(
        flowConfig = flowConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFlowMoodsTracksQuery.Data
    ) {
      writer.name("flowConfig")
      FlowConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.flowConfig)
    }

    private val RESPONSE_NAMES: List<String> = listOf("flowConfig")
  }

  object FlowConfig : Adapter<GetUserFlowMoodsTracksQuery.FlowConfig> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowMoodsTracksQuery.FlowConfig {
      var id: String? = null
      var tracks: List<GetUserFlowMoodsTracksQuery.Track>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list entry must be an object, but that object's own track field may be null:
          // [{"track":null}] gives one Track with track = null.
          1 -> tracks = Track.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and tracks must appear; otherwise the !! throws a NullPointerException.
      return GetUserFlowMoodsTracksQuery.FlowConfig(
        id = id!!,
        tracks = tracks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFlowMoodsTracksQuery.FlowConfig
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tracks")
      Track.obj().list().toJson(writer, customScalarAdapters, value.tracks)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "tracks")
  }

  object Track : Adapter<GetUserFlowMoodsTracksQuery.Track> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowMoodsTracksQuery.Track {
      var track: GetUserFlowMoodsTracksQuery.Track1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the track object, which Track1.fromJson needs for its rewind.
          0 -> track = Track1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFlowMoodsTracksQuery.Track(
        track = track
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFlowMoodsTracksQuery.Track
    ) {
      writer.name("track")
      Track1.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }

    private val RESPONSE_NAMES: List<String> = listOf("track")
  }

  object Track1 : Adapter<GetUserFlowMoodsTracksQuery.Track1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowMoodsTracksQuery.Track1 {
      var typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first key of the track object so the fragment adapter reads it from the
      // start; the id already read here is the one kept in Track1.id.
      reader.rewind()
      val minimalTrackMediaFields =
          MinimalTrackMediaFieldsImpl_ResponseAdapter.MinimalTrackMediaFields.fromJson(reader,
          customScalarAdapters)
      return GetUserFlowMoodsTracksQuery.Track1(
        __typename = typename!!,
        id = id!!,
        minimalTrackMediaFields = minimalTrackMediaFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFlowMoodsTracksQuery.Track1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same track object after __typename and id, under
      // no key of its own.
      MinimalTrackMediaFieldsImpl_ResponseAdapter.MinimalTrackMediaFields.toJson(writer,
          customScalarAdapters, value.minimalTrackMediaFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}
