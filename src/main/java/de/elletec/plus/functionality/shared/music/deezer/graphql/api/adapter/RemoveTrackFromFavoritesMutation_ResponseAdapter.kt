/*
 * Converts the JSON response of the remove-track-from-favorites mutation into nested Kotlin
 * objects and back. Data reads the removeTrackFromFavorite object, which reads track, and the
 * track adapter takes __typename and then replays the same JSON object into the TrackFields
 * fragment adapter. Each level reads its fields in a selectName loop, then builds its object with
 * !!, so a missing required field fails with a NullPointerException. Writing mirrors reading: each
 * adapter emits its field names in order and hands nested values to the child adapter.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTrackFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter

object RemoveTrackFromFavoritesMutation_ResponseAdapter {
  object Data : Adapter<RemoveTrackFromFavoritesMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("removeTrackFromFavorite")

    /**
     * Expects the reader to be inside the response object already. If the name repeats, the loop
     * keeps the last value, and it stops once selectName returns anything but 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTrackFromFavoritesMutation.Data {
      var _removeTrackFromFavorite: RemoveTrackFromFavoritesMutation.RemoveTrackFromFavorite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the RemoveTrackFromFavorite
          // adapter.
          0 -> _removeTrackFromFavorite = RemoveTrackFromFavorite.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      return RemoveTrackFromFavoritesMutation.Data(
        removeTrackFromFavorite = _removeTrackFromFavorite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RemoveTrackFromFavoritesMutation.Data) {
      writer.name("removeTrackFromFavorite")
      RemoveTrackFromFavorite.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.removeTrackFromFavorite)
    }
  }

  object RemoveTrackFromFavorite : Adapter<RemoveTrackFromFavoritesMutation.RemoveTrackFromFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("track")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTrackFromFavoritesMutation.RemoveTrackFromFavorite {
      var _track: RemoveTrackFromFavoritesMutation.Track? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the track object so that Track.fromJson can rewind it and read it a
          // second time.
          0 -> _track = Track.obj(true).fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      return RemoveTrackFromFavoritesMutation.RemoveTrackFromFavorite(
        track = _track!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RemoveTrackFromFavoritesMutation.RemoveTrackFromFavorite) {
      writer.name("track")
      Track.obj(true).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.track)
    }
  }

  object Track : Adapter<RemoveTrackFromFavoritesMutation.Track> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTrackFromFavoritesMutation.Track {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter sees every field of the track object again, including __typename, and
      // builds the TrackFields value from it.
      val trackFields_1: TrackFields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)
      return RemoveTrackFromFavoritesMutation.Track(
        __typename = _typename!!,
        trackFields = trackFields_1
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RemoveTrackFromFavoritesMutation.Track) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same open object right after __typename, with no
      // nested object of its own.
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
    }
  }
}
