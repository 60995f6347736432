/*
 * Parses and writes the radio-station query response, whose musicAsset may be of any type and is
 * turned into radio details only when its __typename matches MusicRadio. Data reads musicAsset
 * through obj(true), which buffers that whole JSON object so the reader can be rewound over it.
 * MusicAsset first reads only __typename and, if the type matches, rewinds and hands the same
 * object to OnMusicRadio. OnMusicRadio reads __typename again, rewinds once more, and lets the
 * MusicRadio fragment adapter read its own fields from the start of the object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetRadioStationQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadioImpl_ResponseAdapter

internal object GetRadioStationQuery_ResponseAdapter {
  object Data : Adapter<GetRadioStationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "musicAsset"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRadioStationQuery.Data {
      var musicAsset: GetRadioStationQuery.MusicAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The rewind calls in MusicAsset and OnMusicRadio depend on the object being buffered
          // here through obj(true).
          0 -> musicAsset = MusicAsset.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // musicAsset is required, so a response without it throws at the !!.
      return GetRadioStationQuery.Data(
        musicAsset = musicAsset!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRadioStationQuery.Data) {
      writer.name("musicAsset")
      MusicAsset.obj(true).toJson(writer, customScalarAdapters, value.musicAsset)
    }
  }

  object MusicAsset : Adapter<GetRadioStationQuery.MusicAsset> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRadioStationQuery.MusicAsset {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without __typename the concrete type cannot be decided, so parsing stops with an
      // exception.
      __typename ?: throw IllegalStateException("__typename was not found")

      var onMusicRadio: GetRadioStationQuery.OnMusicRadio? = null
      // For any other typename, onMusicRadio stays null and only __typename is kept.
      if (possibleTypes("MusicRadio").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Re-read the same object for the inline fragment
        reader.rewind()
        onMusicRadio = OnMusicRadio.fromJson(reader, customScalarAdapters)
      }
      return GetRadioStationQuery.MusicAsset(
        __typename = __typename,
        onMusicRadio = onMusicRadio
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRadioStationQuery.MusicAsset) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The radio fields are written only when the fragment matched during parsing.
      if (value.onMusicRadio != null) {
        OnMusicRadio.toJson(writer, customScalarAdapters, value.onMusicRadio)
      }
    }
  }

  object OnMusicRadio : Adapter<GetRadioStationQuery.OnMusicRadio> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRadioStationQuery.OnMusicRadio {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The loop above has already consumed the object's keys, so without this rewind the fragment
      // adapter could not start reading from the first key.
      reader.rewind()
      val musicRadio = MusicRadioImpl_ResponseAdapter.MusicRadio.fromJson(reader, customScalarAdapters)
      return GetRadioStationQuery.OnMusicRadio(
        musicRadio = musicRadio,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRadioStationQuery.OnMusicRadio) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicRadioImpl_ResponseAdapter.MusicRadio.toJson(writer, customScalarAdapters, value.musicRadio)
    }
  }
}
