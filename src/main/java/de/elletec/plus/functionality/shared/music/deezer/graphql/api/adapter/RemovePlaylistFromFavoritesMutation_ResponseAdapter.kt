/*
 * Serializes and deserializes the RemovePlaylistFromFavoritesMutation response, passing from Data
 * through removePlaylistFromFavorite to a playlist built from __typename plus the PlaylistFields
 * fragment. Each level insists on its field through !!, so missing JSON keys surface as
 * NullPointerException rather than as null properties. The playlist object is buffered by
 * obj(true), which lets Playlist.fromJson rewind. After reading __typename in one pass, it hands
 * the whole object again to PlaylistFieldsImpl_ResponseAdapter. On output, __typename and the
 * fragment fields share a single JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemovePlaylistFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFieldsImpl_ResponseAdapter

public object RemovePlaylistFromFavoritesMutation_ResponseAdapter {
  public object Data : Adapter<RemovePlaylistFromFavoritesMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("removePlaylistFromFavorite")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemovePlaylistFromFavoritesMutation.Data {
      // An absent removePlaylistFromFavorite key leaves this null, and the !! below then throws,
      // so the mutation result is required.
      var removePlaylistFromFavorite:
          RemovePlaylistFromFavoritesMutation.RemovePlaylistFromFavorite? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removePlaylistFromFavorite =
              RemovePlaylistFromFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePlaylistFromFavoritesMutation.Data(
        removePlaylistFromFavorite = removePlaylistFromFavorite!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemovePlaylistFromFavoritesMutation.Data,
    ) {
      writer.name("removePlaylistFromFavorite")
      RemovePlaylistFromFavorite.obj().toJson(writer, customScalarAdapters,
          value.removePlaylistFromFavorite)
    }
  }

  public object RemovePlaylistFromFavorite : Adapter<RemovePlaylistFromFavoritesMutation.RemovePlaylistFromFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("playlist")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemovePlaylistFromFavoritesMutation.RemovePlaylistFromFavorite {
      var playlist: RemovePlaylistFromFavoritesMutation.Playlist? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) keeps the whole playlist object available so
          // Playlist.fromJson can rewind it; toJson uses the same flag.
          0 -> playlist = Playlist.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePlaylistFromFavoritesMutation.RemovePlaylistFromFavorite(
        playlist = playlist!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemovePlaylistFromFavoritesMutation.RemovePlaylistFromFavorite,
    ) {
      writer.name("playlist")
      Playlist.obj(true).toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  public object Playlist : Adapter<RemovePlaylistFromFavoritesMutation.Playlist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemovePlaylistFromFavoritesMutation.Playlist {
      var __typename: String? = null
      // selectName returns 0 only for __typename; any other result ends this first pass, and the
      // fragment reads the rest.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the first key of the buffered playlist so PlaylistFields sees the
      // complete object, including keys passed over above.
      reader.rewind()
      val playlistFields = PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.fromJson(reader,
          customScalarAdapters)
      // The result pairs the required __typename with the fragment value; a playlist object
      // without __typename fails with NullPointerException.
      return RemovePlaylistFromFavoritesMutation.Playlist(
        __typename = __typename!!,
        playlistFields = playlistFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemovePlaylistFromFavoritesMutation.Playlist,
    ) {
      // Field order on output is fixed: __typename, then whatever the playlist fragment adapter
      // writes, all inside one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.toJson(writer, customScalarAdapters,
          value.playlistFields)
    }
  }
}
