/*
 * Converts the JSON response of the remove-tracks-from-playlist mutation into Kotlin objects and
 * back, in two levels: Data holds the removeTracksFromPlaylist object, which holds the
 * removedTrackIds list of strings. Each fromJson gathers its one field in a selectName loop and
 * then requires it with !!, so an absent field makes parsing fail with a NullPointerException.
 * Each toJson writes the same names in the same order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTracksFromPlaylistMutation

object RemoveTracksFromPlaylistMutation_ResponseAdapter {
  object Data : Adapter<RemoveTracksFromPlaylistMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("removeTracksFromPlaylist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTracksFromPlaylistMutation.Data {
      var _removeTracksFromPlaylist: RemoveTracksFromPlaylistMutation.RemoveTracksFromPlaylist? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested adapter runs inside obj(), which consumes the object's opening and closing
          // braces.
          0 -> _removeTracksFromPlaylist = RemoveTracksFromPlaylist.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      return RemoveTracksFromPlaylistMutation.Data(
        removeTracksFromPlaylist = _removeTracksFromPlaylist!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RemoveTracksFromPlaylistMutation.Data) {
      writer.name("removeTracksFromPlaylist")
      RemoveTracksFromPlaylist.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.removeTracksFromPlaylist)
    }
  }

  object RemoveTracksFromPlaylist : Adapter<RemoveTracksFromPlaylistMutation.RemoveTracksFromPlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("removedTrackIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTracksFromPlaylistMutation.RemoveTracksFromPlaylist {
      var _removedTrackIds: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element with StringAdapter. An empty array gives
          // an empty list, which passes the !! check below.
          0 -> _removedTrackIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveTracksFromPlaylistMutation.RemoveTracksFromPlaylist(
        removedTrackIds = _removedTrackIds!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RemoveTracksFromPlaylistMutation.RemoveTracksFromPlaylist) {
      writer.name("removedTrackIds")
      // Each ID is written back as a string inside a JSON array.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.removedTrackIds)
    }
  }
}
