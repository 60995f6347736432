/*
 * Converts the JSON response of the playlist update mutation into Kotlin objects and back. Data
 * requires the updatePlaylist object, whose playlist field may be null. A non-null playlist is
 * read for __typename, then rewound and read again by the MinimalPlaylistFields fragment adapter.
 * Required fields are checked with !! after each selectName loop, so their absence throws a
 * NullPointerException, while a missing or null playlist just leaves null. Serialization writes
 * the same names in the same order through the same child adapters.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.UpdatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

object UpdatePlaylistMutation_ResponseAdapter {
  object Data : Adapter<UpdatePlaylistMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("updatePlaylist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistMutation.Data {
      var _updatePlaylist: UpdatePlaylistMutation.UpdatePlaylist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updatePlaylist = UpdatePlaylist.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      return UpdatePlaylistMutation.Data(
        updatePlaylist = _updatePlaylist!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePlaylistMutation.Data) {
      writer.name("updatePlaylist")
      UpdatePlaylist.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.updatePlaylist)
    }
  }

  object UpdatePlaylist : Adapter<UpdatePlaylistMutation.UpdatePlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("playlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistMutation.UpdatePlaylist {
      var _playlist: UpdatePlaylistMutation.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null playlist without invoking the Playlist
          // adapter. obj(true) buffers a present object so Playlist.fromJson can rewind it.
          0 -> _playlist = Playlist.obj(true).nullable().fromJson(reader, customScalarAdapters = customScalarAdapters)
          else -> break
        }
      }
      // playlist is passed without !!, so a response lacking the field gives the same null result
      // as an explicit null.
      return UpdatePlaylistMutation.UpdatePlaylist(
        playlist = _playlist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePlaylistMutation.UpdatePlaylist) {
      writer.name("playlist")
      // A null playlist is written as a JSON null value under the playlist name.
      Playlist.obj(true).nullable().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.playlist)
    }
  }

  object Playlist : Adapter<UpdatePlaylistMutation.Playlist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePlaylistMutation.Playlist {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After rewind, the fragment adapter reads the whole playlist object from its start, so its
      // fields come from the same JSON as __typename.
      val minimalPlaylistFields_1: MinimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
      return UpdatePlaylistMutation.Playlist(
        __typename = _typename!!,
        minimalPlaylistFields = minimalPlaylistFields_1
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePlaylistMutation.Playlist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename.
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
    }
  }
}
