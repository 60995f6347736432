/*
 * Converts the JSON response of GetTrackMediaQuery into GetTrackMediaQuery.Data and back again.
 * Data reads the single "track" key and hands its object to Track. Track collects __typename and
 * id, rewinds the reader, and lets the TrackMediaFields fragment adapter read the same object a
 * second time. Track is always wrapped with obj(true), which buffers the object so the rewind has
 * a start to return to. toJson mirrors this by writing Track's own keys and then the fragment's
 * keys into one object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMediaQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetTrackMediaQuery_ResponseAdapter {
  object Data : Adapter<GetTrackMediaQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
    "track"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMediaQuery.Data {
      var track: GetTrackMediaQuery.Track? = null
      while(true) {
        // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no more
        // keys, which ends the loop; a response without "track" leaves track null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the track object so Track.fromJson can rewind over it, and
          // nullable() lets a JSON null come through as a null track.
          0 -> track = Track.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTrackMediaQuery.Data(
      track = track
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMediaQuery.Data) {
      writer.name("track")
      Track.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }
  }

  object Track : Adapter<GetTrackMediaQuery.Track> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMediaQuery.Track {
      var __typename: String? = null
      var id: String? = null
      var fields: TrackMediaFields? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the start of the same object
      reader.rewind()
      fields =
          TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.fromJson(reader,
          customScalarAdapters)
      // The !! calls throw a NullPointerException if the object lacked __typename or id, so both
      // keys are required; trackMediaFields is whatever the fragment adapter returned.
      return GetTrackMediaQuery.Track(
      __typename = __typename!!,
      id = id!!,
      trackMediaFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMediaQuery.Track) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's keys are written into the same open object right after id, giving one flat
      // object rather than a nested one.
      TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.toJson(writer,
          customScalarAdapters, value.trackMediaFields)
    }
  }
}
