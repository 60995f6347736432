/*
 * Converts GetTrackQuery responses: a nullable "track" object read through Track, whose only own
 * key is __typename; the rest of its content is read by the TrackFields fragment adapter after a
 * rewind. Data wraps Track in obj(true) so the track object is buffered and the rewind can return
 * to its start. toJson writes __typename and then the fragment's keys into the same object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetTrackQuery_ResponseAdapter {
  object Data : Adapter<GetTrackQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "track"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackQuery.Data {
      var track: GetTrackQuery.Track? = null
      while(true) {
        // Returns -1 when the data object has no more keys; other keys are skipped, so a missing
        // "track" yields a null track.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> track = Track.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTrackQuery.Data(
      track = track
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackQuery.Data) {
      writer.name("track")
      Track.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }
  }

  object Track : Adapter<GetTrackQuery.Track> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackQuery.Track {
      var __typename: String? = null
      var fields: TrackFields? = null
      // The loop runs to the end of the object, skipping every key other than __typename.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the start of the same object
      reader.rewind()
      fields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the key was absent.
      return GetTrackQuery.Track(
      __typename = __typename!!,
      trackFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackQuery.Track) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's keys go into the object already opened by obj(), after __typename.
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters,
          value.trackFields)
    }
  }
}
