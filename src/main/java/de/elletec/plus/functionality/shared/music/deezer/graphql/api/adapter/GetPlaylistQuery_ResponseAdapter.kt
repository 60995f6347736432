/*
 * Converts the JSON response of GetPlaylistQuery to its models and back. Data reads an optional
 * "playlist" object and buffers it, so that the Playlist adapter can read "__typename", rewind,
 * and pass the same object to the PlaylistFields fragment adapter. A missing or null playlist
 * gives Data(playlist = null), while a playlist without __typename throws at its !!.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistQuery

/**
 * An adapter translating the GraphQL response for GetPlaylistQuery to model classes.
 */
public object GetPlaylistQuery_ResponseAdapter {
  /**
   * An adapter translating the GraphQL response to the [GetPlaylistQuery.Data] model class defined in the GetPlaylistQuery operation.
   */
  public object Data : Adapter<GetPlaylistQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("playlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistQuery.Data {
      var playlist: GetPlaylistQuery.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the playlist object, and the rewind in Playlist.fromJson relies on
          // that buffer to go back to the object's start.
          0 -> playlist = Playlist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistQuery.Data(
        playlist = playlist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistQuery.Data) {
      writer.name("playlist")
      Playlist.obj(true).nullable().toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistQuery.Playlist] model class defined in the GetPlaylistQuery operation.
   */
  public object Playlist : Adapter<GetPlaylistQuery.Playlist> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The loop consumes the object's fields looking only for __typename. The rewind then restarts
     * at the object's first field, so the fragment adapter sees every field, __typename included.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistQuery.Playlist {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the start of the same object again.
      reader.rewind()
      val playlistFields = de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.fromJson(reader, customScalarAdapters)
      return GetPlaylistQuery.Playlist(
        __typename = __typename!!,
        playlistFields = playlistFields
      )
    }

    /**
     * No object is opened here, so the fragment's fields follow __typename in the object the
     * caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistQuery.Playlist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.toJson(writer, customScalarAdapters, value.playlistFields)
    }
  }
}
